package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

/**
 * setBookSelf gets the resource type as a String; hideProgress gets "success" or "false".
 */
public interface BookSelfView {

    void setBookSelf(List<BookSelf> bookSelfList, String type);

    void showDialog();

    void showProgress();

    void hideProgress(String result);
}
