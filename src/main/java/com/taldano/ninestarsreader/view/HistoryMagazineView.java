/*
 * Receives magazines as BookSelf entries, not as the Magazine bean type.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.BookSelf;

import java.util.List;

public interface HistoryMagazineView {
    void setMagazines(List<BookSelf> magazineList);

}
