package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

/**
 * Position is passed as a String, not an int index, in both setBookSelf and hideProgress.
 */
public interface BookSelfView {

    void setBookSelf(List<BookSelf> bookSelfList, String position);

    void showDialog();

    void showProgress();

    void hideProgress(String posotion);
}
