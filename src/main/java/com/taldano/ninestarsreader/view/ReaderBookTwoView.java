/*
 * Receives SecondCategoryBookResponse categories and a Book list, an int total count, and progress
 * calls whose hide takes a message.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.response.SecondCategoryBookResponse;

import java.util.List;

public interface ReaderBookTwoView {

    void setListType(List<SecondCategoryBookResponse> categoryBookResponseList);

    void setListBook(List<Book> book);

    void setTotalCount(int totalCount);

    void showProgress();

    void hideProgress(String message);
}
