package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.Book;

import java.util.List;

/**
 * A page of books and the number of books in all.
 */
public class BookResponse {

    private int totalCount;
    @SerializedName("items")
    private List<Book> bookList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Book> getBookList() {
        return bookList;
    }
}
