/*
 * Loads the user's shelf straight from the server for a BookSelfView, with no local database, and
 * deletes entries from it. getBooks and getNewspapers issue the same getBookSelf request. They
 * differ only in the type code they pass and echo back to the view, so the view can tell which
 * list arrived. delete chooses the book or the newspaper manager from the type code.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.BookSelfView;

import java.io.File;

public class BookSelfPresenter extends BasePresenter<BookSelfView> {

    BookManager bookManager = BookManager.getInstance();
    NewspaperManager newspaperManager = NewspaperManager.getInstace();

    /**
     * Each type code is both sent to the server and passed to setBookSelf, and delete switches on
     * the same literal values "1" and "5".
     */
    private String BOOK = "1";
    private String NEWSPAPER = "5";
    private String PAGE = "1";
    private String SIZE = "100";

    public void getBooks() {
        mView.showProgress();
        bookManager.getBookSelf(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(final BookSelfResponse bookSelfResponse) {
                // Only a null response is filtered out; a response whose list is null is handed to
                // the view unchanged.
                if (bookSelfResponse != null) {
                    mView.setBookSelf(bookSelfResponse.getList(), BOOK);
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String msg) {
                L.i("BookSelfPresenter_book", msg);
                mView.hideProgress("false");
            }
        }, BOOK, UserInfo.getUserId(), PAGE, SIZE);
    }

    public void getNewspapers() {
        mView.showProgress();
        bookManager.getBookSelf(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(final BookSelfResponse bookSelfResponse) {
                if (bookSelfResponse != null) {
                    mView.setBookSelf(bookSelfResponse.getList(), NEWSPAPER);
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String msg) {
                L.i("BookSelfPresenter_newspaper", msg);
                mView.hideProgress("false");
            }
        }, NEWSPAPER, UserInfo.getUserId(), PAGE, SIZE);
    }

    /**
     * The type argument selects the manager, and any value other than "1" or "5" matches no case
     * and does nothing.
     */
    public void delete(String id, String name, String type) {
        switch (type) {
            case "1":
                bookManager.deleteBook(new HttpListener<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.showDialog();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }, BOOK, id, UserInfo.getUserId());
                // The local file is removed right after the request is sent, without waiting for
                // the reply, while the dialog is shown only on success. Newspaper deletes touch no
                // local file.
                File file = SelectFileUtils.getBookFile(name);
                if (file != null) {
                    file.delete();
                }
                break;
            case "5":
                newspaperManager.deleteNewspaper(new HttpListener<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.showDialog();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }, NEWSPAPER, id, UserInfo.getUserId());
                break;
        }
    }

}
