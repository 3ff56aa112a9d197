/*
 * Loads and clears the current user's newspaper history, with type code "5", for a
 * HistoryNewspaperView, using NewspaperManager rather than BookManager. Errors are dropped
 * silently and clearing does not touch the view. Only a non-null list from getHistory reaches
 * setNewspapers.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.HistoryNewspaperView;

import java.util.List;

public class HistoryNewspaperPresenter extends BasePresenter<HistoryNewspaperView> {
    /**
     * Static, unlike the type fields in the other presenters, so all instances share one value,
     * and it is not reassigned here.
     */
    private static String NEWSPAPER = "5";
    NewspaperManager newspaperManager = NewspaperManager.getInstace();

    public void setNewspaper() {
        newspaperManager.getHistory(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookSelfResponse) {
                if (bookSelfResponse.getList() != null) {
                    List<BookSelf> bookSelves = bookSelfResponse.getList();
                    mView.setNewspapers(bookSelves);
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, NEWSPAPER, UserInfo.getUserId(), "1", "100");
    }

    public void clear() {
        newspaperManager.clearHistory(new HttpListener<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(String msg) {

            }
        }, UserInfo.getUserId(), NEWSPAPER);
    }
}
