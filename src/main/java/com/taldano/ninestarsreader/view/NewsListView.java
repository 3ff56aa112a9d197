/*
 * Single callback that receives a list of News beans.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.News;

import java.util.List;

public interface NewsListView {
    void setNews(List<News> newsList);
}
