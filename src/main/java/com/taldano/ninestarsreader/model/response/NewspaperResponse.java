package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.Newspaper;

import java.util.List;

/**
 * A page of newspapers and the number of newspapers in all.
 */
public class NewspaperResponse {

    private int totalCount;
    @SerializedName("items")
    private List<Newspaper> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Newspaper> getList() {
        return list;
    }
}
