package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.Magazine;

import java.util.List;

/**
 * A page of magazines and the number of magazines in all.
 */
public class MagazineResponse {

    private int totalCount;
    @SerializedName("items")
    private List<Magazine> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Magazine> getList() {
        return list;
    }
}
