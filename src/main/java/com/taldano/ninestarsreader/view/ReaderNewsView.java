/*
 * Receives title, time and content as Strings, a next id, and a News list through setNewsId.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.News;

import java.util.List;

public interface ReaderNewsView {
    void setNextId(String nextId);

    void setNewsId(List<News> newslist);

    void setTitle(String title);

    void setTime(String time);

    void setContent(String content);
}
