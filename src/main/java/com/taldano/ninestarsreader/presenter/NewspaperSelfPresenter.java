/*
 * Keeps the user's newspaper shelf in step between the local DbNewspaper table and the server.
 * syncNet uploads the local rows as JSON and then calls getNewspapers. getNewspapers downloads the
 * server shelf, replaces every local row for the user with it, and shows it. getLocalNewspapers
 * shows the cached rows without any network request, and delete removes one entry locally first
 * and then on the server. All calls are keyed by UserInfo.getUserId() and resource type "5".
 */
package com.taldano.ninestarsreader.presenter;

import com.google.gson.Gson;
import com.taldano.ninestarsreader.db.newspaper.DBNewspaperManager;
import com.taldano.ninestarsreader.db.newspaper.DbNewspaper;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.bean.SyncNet;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.NewspaperSelfView;

import java.util.ArrayList;
import java.util.List;

public class NewspaperSelfPresenter extends BasePresenter<NewspaperSelfView> {
    NewspaperManager newspaperManager = NewspaperManager.getInstace();
    BookManager bookManager = BookManager.getInstance();

    DBNewspaperManager dbManager = DBNewspaperManager.getInstance(SingletonApplication.getContext());

    /**
     * Each local row becomes one SyncNet entry carrying its pid, type "5" and the current user id.
     * An empty table sends an empty JSON array.
     */
    public void syncNet() {
        List<DbNewspaper> list = dbManager.queryNewspaperListForUserId(UserInfo.getUserId());
        List<SyncNet> listSync = new ArrayList<>();
        for (DbNewspaper dbNewspaper : list) {
            SyncNet syncNet = new SyncNet();
            syncNet.setResourceId(dbNewspaper.getPid());
            syncNet.setResourceType(NEWSPAPER);
            syncNet.setUserId(UserInfo.getUserId());
            listSync.add(syncNet);
        }
        Gson gson = new Gson();
        String sync = gson.toJson(listSync);
        L.i("sync", sync);
        bookManager.getSyncNet(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                getNewspapers();
            }

            @Override
            public void onError(String message) {
                L.i("Book_Sync", message);
                // An error with an empty message still triggers the refresh; any other message
                // leaves the view as it is.
                if("".equals(message)){
                    getNewspapers();
                }
            }
        }, sync);
    }


    /**
     * Copies only paper id, name, cover URI and pid into BookSelf objects, so the view gets the
     * same type that the server path hands it.
     */
    public void getLocalNewspapers() {
        List<DbNewspaper> dbNewspapers = dbManager.queryNewspaperListForUserId(UserInfo.getUserId());
        List<BookSelf> newspapers = new ArrayList<>();
        for (DbNewspaper dbNewspaper : dbNewspapers) {
            BookSelf newspaper = new BookSelf();
            newspaper.setPaperId(dbNewspaper.getPaperId());
            newspaper.setPaperName(dbNewspaper.getPaperName());
            newspaper.setLatestPagePicUri(dbNewspaper.getLatestPagePicUri());
            newspaper.setPid(dbNewspaper.getPid());
            newspapers.add(newspaper);
        }
        if (mView != null) {
            mView.setBookSelf(newspapers, NEWSPAPER);
        }
    }

    /**
     * Fixed request values: resource type, page "1" and size "100". Only that one page of the
     * shelf is requested.
     */
    private String NEWSPAPER = "5";
    private String PAGE = "1";
    private String SIZE = "100";

    public void getNewspapers() {
        if (mView != null) {
            mView.showProgress();
        }
        bookManager.getBookSelf(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookSelfResponse) {
                // If the list is null, neither the cache nor the view changes and hideProgress is
                // never called.
                if (bookSelfResponse.getList() != null) {
                    List<DbNewspaper> dbNewspapers = new ArrayList<>();
                    for (BookSelf newspaper : bookSelfResponse.getList()) {
                        DbNewspaper dbNewspaper = new DbNewspaper();
                        dbNewspaper.setPaperId(newspaper.getPaperId());
                        dbNewspaper.setPid(newspaper.getPid());
                        dbNewspaper.setLatestPagePicUri(newspaper.getLatestPagePicUri());
                        dbNewspaper.setPaperName(newspaper.getPaperName());
                        dbNewspaper.setUserId(UserInfo.getUserId());
                        dbNewspapers.add(dbNewspaper);
                    }
                    // Deletes all of the user's cached rows, then inserts the fresh list, so the
                    // cache mirrors the server reply. An empty server list clears the cache.
                    List<DbNewspaper> list = dbManager.queryNewspaperListForUserId(UserInfo.getUserId());
                    dbManager.deleteNewspapers(list);
                    dbManager.insertNewspaperList(dbNewspapers);
                    if (mView != null) {
                        mView.setBookSelf(bookSelfResponse.getList(), NEWSPAPER);
                        mView.hideProgress("success");
                    }
                }
            }

            @Override
            public void onError(String message) {
                L.i("BookSelfPresenter_newspaper", message);
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, NEWSPAPER, UserInfo.getUserId(), PAGE, SIZE);
    }


    /**
     * Expects at least one local row for pid. With none, list.get(0) throws before the server
     * request is sent.
     */
    public void delete(String pid) {
        List<DbNewspaper> list = dbManager.queryNewspaperListForPid(pid);
        dbManager.deleteNewspaper(list.get(0));
        newspaperManager.deleteNewspaper(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    mView.showDialog();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, NEWSPAPER, pid, UserInfo.getUserId());
    }
}
