package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

/**
 * Same shape as BookSelfView and MagazineSelfView, with the type passed as a String.
 */
public interface NewspaperSelfView {
    void setBookSelf(List<BookSelf> bookSelfList, String type);

    void showDialog();

    void showProgress();

    void hideProgress(String result);

}
