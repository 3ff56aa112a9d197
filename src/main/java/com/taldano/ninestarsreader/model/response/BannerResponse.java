/*
 * Holds one page of banner results read from JSON: paging markers kept as strings, plus the banner
 * entries under the "items" key. Gson fills the public fields directly or through the setters, and
 * callers read them back with the getters; no value is checked or converted.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.banner;

import java.io.Serializable;
import java.util.List;

public class BannerResponse implements Serializable {
    /**
     * The paging markers arrive as text, so a caller comparing or stepping through pages must
     * parse them to numbers first.
     */
    public String nextIndex;
    public String pageSize;
    public String previousIndex;
    public String startIndex;
    public String totalCount;

    /**
     * Gson reads the JSON array named "items" into this field despite its Java name.
     */
    @SerializedName("items")
    public List<banner> selectionList;

    public String getNextIndex() {
        return nextIndex;
    }

    public void setNextIndex(String nextIndex) {
        this.nextIndex = nextIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPreviousIndex() {
        return previousIndex;
    }

    public void setPreviousIndex(String previousIndex) {
        this.previousIndex = previousIndex;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<banner> getSelectionList() {
        return selectionList;
    }

    public void setSelectionList(List<banner> selectionList) {
        this.selectionList = selectionList;
    }
}
