package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.NewsTitle;

import java.util.List;

/**
 * Next and previous are passed as Strings; showDialog, not BaseView's showMessage, carries text
 * here.
 */
public interface NewspaperView {

    void setPid(String pid);

    void setImageUrl(String imageUrl);

    void setAuthor(String author);

    void setPaperDate(String paperDate);

    void setNewspaperName(String name);

    void setNews(List<NewsTitle> newsList);

    void setNext(String next);

    void setPrevious(String previous);


    void showDialog(String string);

    void showProgress();

    void hideProgress(String string);
}
