/*
 * Receives result lists typed per kind as Book, Newspaper and Magazine, a HotWord list, and
 * progress calls whose hide takes a String value.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.HotWord;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.Newspaper;

import java.util.List;

public interface SearchView {


    void setListBook(List<Book> book);

    void setNewspapers(List<Newspaper> newspapers);

    void setMagazines(List<Magazine> magazines);

    void showProgress();

    void hideProgress(String value);

    void setHotWords(List<HotWord> hotWords);
}
