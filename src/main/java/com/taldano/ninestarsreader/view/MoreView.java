/*
 * Extends BaseView and receives content lists typed separately, as Book for hot and recommended
 * books, Magazine and Newspaper, plus an int total count.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.Newspaper;

import java.util.List;

public interface MoreView extends BaseView {

    void setTotalCount(int totalCount);

    void setHotBooks(List<Book> hotSaleList);

    void setRecommendBooks(List<Book> recommendList);

    void setMagazines(List<Magazine> magazineList);

    void setNewspapers(List<Newspaper> newspaperList);
}
