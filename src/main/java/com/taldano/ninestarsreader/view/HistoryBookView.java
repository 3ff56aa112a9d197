/*
 * Single callback that receives a list of BookSelf entries from the bean model.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

public interface HistoryBookView {

    void setBooks(List<BookSelf> bookList);
}
