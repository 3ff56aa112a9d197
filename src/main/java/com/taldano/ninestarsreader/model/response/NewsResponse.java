/*
 * Wraps one page of news items taken from the server's list reply.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.News;

import java.util.List;

/**
 * A page of news.
 */
public class NewsResponse {

    /**
     * The JSON key "items" fills newsList; without that key the list stays null.
     */
    @SerializedName("items")
    private List<News> newsList;

    public List<News> getNewsList() {
        return newsList;
    }
}
