/*
 * Keeps the signed-in user's book shelf in step between the server and the local database, and
 * hands the result to a BookView. syncNet uploads the locally stored book ids as JSON and then
 * calls getBooks. getBooks fetches the server shelf, replaces the user's stored rows with it and
 * shows it. getLocalBooks shows the stored rows without any network call. getFreeBook fills the
 * same rows from a recommendation request instead, and delete removes one book locally, on the
 * server and from disk. Each method keys its rows on UserInfo.getUserId(), so the stored shelf is
 * kept per user.
 */
package com.taldano.ninestarsreader.presenter;

import com.google.gson.Gson;
import com.taldano.ninestarsreader.db.DBManager;
import com.taldano.ninestarsreader.db.DbBook;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.bean.SyncNet;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BookResponse;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.BookView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookPresenter extends BasePresenter<BookView> {

    /**
     * Both managers are shared singletons, and the database one is obtained with the application
     * context rather than with the view's.
     */
    BookManager bookManager = BookManager.getInstance();
    DBManager dbManager = DBManager.getInstance(SingletonApplication.getContext());

    /**
     * Resource type code for books, used in each sync entry and passed to getBookSelf and
     * deleteBook. PAGE and SIZE are the fixed paging values for getBookSelf, so only that one page
     * is ever requested.
     */
    private final String BOOK = "1";
    private final String PAGE = "1";
    private final String SIZE = "100";


    /**
     * Builds one SyncNet entry per stored book of the current user, serializes the list with Gson
     * and posts it through getSyncNet. The shelf is reloaded from the server only after that call
     * returns. With no stored books the JSON is "[]" and the request is still sent.
     */
    public void syncNet() {
        List<DbBook> dbBooks = dbManager.queryBookListForUserId(UserInfo.getUserId());
        List<SyncNet> list = new ArrayList<>();
        for(DbBook book : dbBooks) {
            SyncNet syncNet = new SyncNet();
            syncNet.setResourceId(book.getBookId());
            syncNet.setResourceType(BOOK);
            syncNet.setUserId(UserInfo.getUserId());
            list.add(syncNet);
        }
        Gson gson = new Gson();
        String sync = gson.toJson(list);
        L.i("sync", sync);
        // getBooks runs on success, so the server shelf is read only after the server has received
        // the local ids.
        bookManager.getSyncNet(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                getBooks();
            }

            @Override
            public void onError(String msg) {
                L.i("Book_Sync", msg);
                // Only an empty error message still leads to a reload; any other error is logged
                // and the shelf is left as it was.
                if("".equals(msg)) {
                    getBooks();
                }

            }
        }, sync);
    }

    /**
     * If getList() is null, nothing is written to the database and the progress closes as failed.
     */
    public void getBooks() {
        // Every view call in this method is null-checked, so the request still runs and the
        // database is still updated when no view is attached.
        if (mView != null) {
            mView.showProgress();
        }
        bookManager.getBookSelf(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookResponse) {
                if (bookResponse.getList() != null) {
                    List<BookSelf> selves = bookResponse.getList();
                    // Each server entry becomes a DbBook row tagged with the current user id, and
                    // the deadline time is stored as the row's date.
                    List<DbBook> dbBooks = new ArrayList<>();
                    for(BookSelf bookSelf : selves) {
                        DbBook dbBook = new DbBook();
                        dbBook.setBookId(bookSelf.getId());
                        dbBook.setName(bookSelf.getName());
                        dbBook.setCoverImageFile(bookSelf.getCoverImageFile());
                        dbBook.setFilePath(bookSelf.getFilePath());
                        dbBook.setFileType(bookSelf.getFileType());
                        dbBook.setUserId(UserInfo.getUserId());
                        dbBook.setDate(bookSelf.getDeadlineTime());
                        dbBook.setStatus(bookSelf.getStatus());
                        dbBooks.add(dbBook);
                    }
                    // The user's old rows are deleted before the new list is inserted, so the
                    // stored shelf is replaced rather than merged. For example, with books A and B
                    // stored and B and C returned, A's row is no longer kept.
                    List<DbBook> storedBooks = dbManager.queryBookListForUserId(UserInfo.getUserId());
                    dbManager.deleteBooks(storedBooks);
                    dbManager.insertBookList(dbBooks);
                    if (mView != null) {
                        mView.setBookSelf(selves);
                        mView.hideProgress("success");
                    }
                } else if (mView != null) {
                    mView.hideProgress("false");
                }
            }

            @Override
            public void onError(String msg) {
                L.i("BookSelfPresenter_book", msg);
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, BOOK, UserInfo.getUserId(), PAGE, SIZE);
    }

    /**
     * Rebuilds BookSelf items from the stored rows, mapping the date back to the deadline time,
     * which is the reverse of getBooks, so the shelf shows without a request. No progress
     * indicator is used, and an empty table gives the view an empty list.
     */
    public void getLocalBooks() {
        List<DbBook> storedBooks = dbManager.queryBookListForUserId(UserInfo.getUserId());
        List<BookSelf> selves = new ArrayList<>();
        for(DbBook book : storedBooks) {
            BookSelf bookSelf = new BookSelf();
            bookSelf.setId(book.getBookId());
            bookSelf.setFileType(book.getFileType());
            bookSelf.setFilePath(book.getFilePath());
            bookSelf.setName(book.getName());
            bookSelf.setCoverImageFile(book.getCoverImageFile());
            bookSelf.setDeadlineTime(book.getDate());
            bookSelf.setStatus(book.getStatus());
            selves.add(bookSelf);
        }
        if (mView != null) {
            mView.setBookSelf(selves);
        }
    }

    /**
     * Loads the recommendation list and stores it as the current user's rows. The list is walked
     * twice, once into BookSelf items for the view and once into DbBook rows for the database.
     * Neither copy gets a deadline or a status, so those stay unset in the stored rows.
     */
    public void getFreeBook() {
        mView.showProgress();
        bookManager.getRecommend(new HttpListener<BookResponse>() {
            @Override
            public void onNext(BookResponse bookResponse) {
                if (bookResponse.getBookList() != null) {
                    List<BookSelf> selves = new ArrayList<>();
                    for(Book book : bookResponse.getBookList()) {
                        BookSelf bookSelf = new BookSelf();
                        bookSelf.setId(book.getId());
                        bookSelf.setCoverImageFile(book.getCoverImageFile());
                        bookSelf.setFilePath(book.getFilePath());
                        bookSelf.setName(book.getName());
                        bookSelf.setFileType(book.getFileType());
                        selves.add(bookSelf);
                    }
                    List<DbBook> dbBooks = new ArrayList<>();
                    for(Book book : bookResponse.getBookList()) {
                        DbBook dbBook = new DbBook();
                        dbBook.setBookId(book.getId());
                        dbBook.setName(book.getName());
                        dbBook.setCoverImageFile(book.getCoverImageFile());
                        dbBook.setFilePath(book.getFilePath());
                        dbBook.setFileType(book.getFileType());
                        dbBook.setUserId(UserInfo.getUserId());
                        dbBooks.add(dbBook);
                    }
                    // Same delete-then-insert order as in getBooks, applied here to the
                    // recommendation list.
                    List<DbBook> storedBooks = dbManager.queryBookListForUserId(UserInfo.getUserId());
                    dbManager.deleteBooks(storedBooks);
                    dbManager.insertBookList(dbBooks);
                    mView.setBookSelf(selves);
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideProgress("false");
            }
        }, "0", PAGE, SIZE, "4");
    }

    /**
     * Removes the current user's row for id; rows of the same book kept for others (the free books
     * stored signed out) stay.
     */
    public void delete(String id, final String name, String type) {
        // Local rows are removed at once, before the server answers, so the book leaves the stored
        // shelf whatever the remote result is.
        for (DbBook book : dbManager.queryBookListForBookId(id)) {
            if (UserInfo.getUserId().equals(book.getUserId())) {
                dbManager.deleteBook(book);
            }
        }

        // The dialog and the removal of the downloaded file happen only after the server confirms.
        // The file is located by name, which is why name must be final for use inside this
        // callback.
        bookManager.deleteBook(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    mView.showDialog();
                }
                File file = SelectFileUtils.getBookFile(name);
                if (file != null) {
                    file.delete();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, BOOK, id, UserInfo.getUserId());

    }
}
