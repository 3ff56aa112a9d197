/*
 * Runs the same history load and clear as for books, but with type code "4" and a
 * HistoryMagazineView. Unlike the book version, both clear outcomes and load errors are written to
 * the log. A null list in the reply leaves the view unchanged.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.HistoryMagazineView;

import java.util.List;

public class HistoryMagazinePresenter extends BasePresenter<HistoryMagazineView> {

    BookManager manager = BookManager.getInstance();
    /**
     * Sent as the type for both the history query and the clear, so the two calls act on the same
     * kind of item.
     */
    private final String MAGAZINE = "4";

    public void setMagazines() {
        manager.getHistory(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookSelfResponse) {
                if(bookSelfResponse.getList() != null) {
                    List<BookSelf> bookSelves = bookSelfResponse.getList();
                    mView.setMagazines(bookSelves);
                }
            }

            @Override
            public void onError(String msg) {
                L.i("TAG" , msg);
            }
        }, MAGAZINE, UserInfo.getUserId(), "1", "100");
    }

    public void clear() {
        L.i("tag", "clear");
        // The clear call takes the user id before the type, the reverse order of getHistory.
        manager.clearHistory(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                L.i("Tag", s);
            }

            @Override
            public void onError(String msg) {
                L.i("Tag", msg);
            }
        }, UserInfo.getUserId(), MAGAZINE);
    }
}
