package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

/**
 * Same shape as BookSelfView, except setBookSelf takes no type argument.
 */
public interface BookView {
    void setBookSelf(List<BookSelf> bookSelfList);

    void showDialog();

    void showProgress();

    void hideProgress(String result);
}
