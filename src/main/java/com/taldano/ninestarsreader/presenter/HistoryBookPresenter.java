/*
 * Reads and clears the current user's reading history for books, with type code "1", through
 * BookManager for a HistoryBookView. setBooks passes the returned list to the view only when it is
 * not null. clear sends its request and ignores the result, so nothing here updates the view after
 * clearing.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.HistoryBookView;

import java.util.List;

public class HistoryBookPresenter extends BasePresenter<HistoryBookView> {

    BookManager manager = BookManager.getInstance();
    private final String BOOK = "1";

    /**
     * The fixed "1" and "100" follow the type and user id on every call, so the request changes
     * only with the user.
     */
    public void setBooks() {
        manager.getHistory(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookSelfResponse) {
                if(bookSelfResponse.getList() != null) {
                    List<BookSelf> bookSelves = bookSelfResponse.getList();
                    mView.setBooks(bookSelves);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, BOOK, UserInfo.getUserId(), "1", "100");
    }

    public void clear() {
        L.i("tag", "clear");
        manager.clearHistory(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(String msg) {
            }
        }, UserInfo.getUserId(), BOOK);
    }
}
