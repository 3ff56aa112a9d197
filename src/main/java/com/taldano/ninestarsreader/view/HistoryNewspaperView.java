/*
 * Receives newspapers as BookSelf entries, not as the Newspaper bean type.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

public interface HistoryNewspaperView {
    void setNewspapers(List<BookSelf> newspaperList);

}
