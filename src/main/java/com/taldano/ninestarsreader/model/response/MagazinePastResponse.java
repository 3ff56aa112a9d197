/*
 * Holds one page of past magazine issues: paging markers kept as text, and the issues themselves,
 * which Gson reads from the "items" key into the list declared last. Field order has no effect on
 * decoding, so the list placed below the accessors behaves like any other field.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.MagazinePast;

import java.util.List;

public class MagazinePastResponse {
    /**
     * Counts and indexes are strings, so callers must parse them before doing arithmetic.
     */
    private String totalCount;
    private String startIndex;
    private String nextIndex;
    private String previousIndex;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(String nextIndex) {
        this.nextIndex = nextIndex;
    }

    public String getPreviousIndex() {
        return previousIndex;
    }

    public void setPreviousIndex(String previousIndex) {
        this.previousIndex = previousIndex;
    }

    public List<MagazinePast> getList() {
        return list;
    }

    public void setList(List<MagazinePast> list) {
        this.list = list;
    }

    @SerializedName("items")
    private List<MagazinePast> list;
}
