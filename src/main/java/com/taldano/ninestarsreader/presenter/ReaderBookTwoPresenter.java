/*
 * Fetches second-level categories and a paged book list for ReaderBookTwoView through BookManager.
 * initType fills the category list. initBook shows progress, loads the books, and reports the
 * total count before calling hideProgress.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.SecondCategoryBookResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.ReaderBookTwoView;

import java.util.List;

public class ReaderBookTwoPresenter extends BasePresenter<ReaderBookTwoView> {
    BookManager bookManager = BookManager.getInstance();

    public void initType(String categoryId) {
        bookManager.getType(new HttpListener<List<SecondCategoryBookResponse>>() {
            @Override
            public void onNext(List<SecondCategoryBookResponse> response) {
                // These callbacks call mView without a null check, so they rely on the view still
                // being attached when the reply arrives.
                if (response != null) {
                    mView.setListType(response);
                }
            }

            @Override
            public void onError(String e) {
                L.i("ReaderBookTwoPresenter_getBookType", e);
            }
        }, categoryId);
    }

    public void initBook(String childOrganizationId, String categoryId, String categoryOneId, String page, String size) {
        if (mView != null) {
            mView.showProgress();
        }
        // Arguments are reordered for getBookList: page and size come before the two category ids,
        // and the last argument is an empty string.
        bookManager.getBookList(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse response) {
                // A null response leaves the progress showing, since hideProgress is called only
                // inside this branch.
                if (response != null) {
                    mView.setListBook(response.getBookList());
                    mView.setTotalCount(response.getTotalCount());
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String e) {
                mView.hideProgress("false");
            }
        }, childOrganizationId, page, size, categoryId, categoryOneId, "");
    }

}
