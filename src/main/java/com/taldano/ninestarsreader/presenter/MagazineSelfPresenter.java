/*
 * Keeps the user's magazine shelf in step between the local magazine table and the server. syncNet
 * uploads every locally stored magazine id as a JSON list; on success it calls getMagazines, which
 * downloads the server shelf, replaces the user's local rows with it and shows it.
 * getLocalMagazines shows the shelf straight from the local table, with no network call. delete
 * removes one magazine locally before asking the server to remove it. The local queries in
 * syncNet, getLocalMagazines and getMagazines are filtered by the id UserInfo.getUserId() returns
 * at call time.
 */
package com.taldano.ninestarsreader.presenter;

import com.google.gson.Gson;
import com.taldano.ninestarsreader.db.magazine.DBMagazineManager;
import com.taldano.ninestarsreader.db.magazine.DbMagazine;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.bean.SyncNet;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.response.BookSelfResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.MagazineSelfView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的杂志逻辑
 */

public class MagazineSelfPresenter extends BasePresenter<MagazineSelfView> {
    MagazineManager magazineManager = MagazineManager.getInstance();
    BookManager bookManager = BookManager.getInstance();
    DBMagazineManager dbManager = DBMagazineManager.getInstance(SingletonApplication.getContext());

    /**
     * Written as the resource type of each sync entry, sent with the shelf and delete requests,
     * and passed along to setBookSelf.
     */
    private String MAGAZINE = "4";
    /**
     * Sent as the page and size arguments of every shelf request. Nothing here ever asks for a
     * further page.
     */
    private String PAGE = "1";
    private String SIZE = "100";

    /**
     * 把本地杂志同步到网络，然后重新获取
     */
    public void syncNet() {
        List<DbMagazine> dbMagazines = dbManager.queryMagazineListForUserId(UserInfo.getUserId());
        List<SyncNet> syncNets = new ArrayList<>();
        // Each local row becomes one entry holding the resource id, the type and the user id. Two
        // local magazines give a JSON array of two such objects; with none, Gson produces an empty
        // array, which is still sent.
        for (DbMagazine dbMagazine : dbMagazines) {
            SyncNet syncNet = new SyncNet();
            syncNet.setResourceId(dbMagazine.getMagazineId());
            syncNet.setResourceType(MAGAZINE);
            syncNet.setUserId(UserInfo.getUserId());
            syncNets.add(syncNet);
        }
        Gson gson = new Gson();
        String sync = gson.toJson(syncNets);
        L.i("sync", sync);
        bookManager.getSyncNet(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                getMagazines();
            }

            @Override
            public void onError(String error) {
                L.i("Book_Sync", error);
                // After an error the shelf is reloaded only when the error text is empty. Any
                // other error leaves the shown shelf as it was.
                if ("".equals(error)) {
                    getMagazines();
                }
            }
        }, sync);
    }

    /**
     * 从本地数据库获取杂志
     */
    public void getLocalMagazines() {
        List<DbMagazine> dbMagazines = dbManager.queryMagazineListForUserId(UserInfo.getUserId());
        List<BookSelf> bookSelves = new ArrayList<>();
        // Copies the ten shelf fields one to one, the reverse of the mapping in getMagazines, so
        // the offline list has the same shape as the server list.
        for (DbMagazine dbMagazine : dbMagazines) {
            BookSelf bookSelf = new BookSelf();
            bookSelf.setTitle(dbMagazine.getTitle());
            bookSelf.setIssue(dbMagazine.getIssue());
            bookSelf.setMagCover(dbMagazine.getMagCover());
            bookSelf.setMagCoverSmall(dbMagazine.getMagCoverSmall());
            bookSelf.setMagazineId(dbMagazine.getMagazineId());
            bookSelf.setBrandId(dbMagazine.getBrandId());
            bookSelf.setPageSize(dbMagazine.getPageSize());
            bookSelf.setFilePath(dbMagazine.getFilePath());
            bookSelf.setSmallFilePath(dbMagazine.getSmallFilePath());
            bookSelf.setSmallSize(dbMagazine.getSmallSize());
            bookSelves.add(bookSelf);
        }
        if (mView != null) {
            mView.setBookSelf(bookSelves, MAGAZINE);
        }
    }

    /**
     * 向网络获取杂志
     */
    public void getMagazines() {
        if (mView != null) {
            mView.showProgress();
        }
        bookManager.getBookSelf(new HttpListener<BookSelfResponse>() {
            @Override
            public void onNext(BookSelfResponse bookSelfResponse) {
                // A null response is ignored entirely: the local table is left untouched and no
                // view call is made.
                if (bookSelfResponse != null) {
                    List<DbMagazine> dbMagazines = new ArrayList<>();
                    for (BookSelf bookSelf : bookSelfResponse.getList()) {
                        DbMagazine dbMagazine = new DbMagazine();
                        dbMagazine.setBrandId(bookSelf.getBrandId());
                        dbMagazine.setMagazineId(bookSelf.getMagazineId());
                        dbMagazine.setMagCover(bookSelf.getMagCover());
                        dbMagazine.setMagCoverSmall(bookSelf.getMagCoverSmall());
                        dbMagazine.setFilePath(bookSelf.getFilePath());
                        dbMagazine.setSmallFilePath(bookSelf.getSmallFilePath());
                        dbMagazine.setSmallSize(bookSelf.getSmallSize());
                        dbMagazine.setTitle(bookSelf.getTitle());
                        dbMagazine.setIssue(bookSelf.getIssue());
                        dbMagazine.setPageSize(bookSelf.getPageSize());
                        dbMagazine.setUserId(UserInfo.getUserId());
                        dbMagazines.add(dbMagazine);
                    }

                    // Delete-then-insert replaces the user's whole local shelf with the server's.
                    // Without the delete, old rows that are no longer on the server shelf would
                    // remain. Rows that MagazineDetailPresenter inserted with only ids are
                    // replaced here by full rows.
                    List<DbMagazine> dbMagazineList = dbManager.queryMagazineListForUserId(UserInfo.getUserId());
                    dbManager.deleteMagazines(dbMagazineList);
                    dbManager.insertMagazineList(dbMagazines);
                    if (mView != null) {
                        // The view receives the server list itself, not the copies just saved
                        // locally.
                        mView.setBookSelf(bookSelfResponse.getList(), MAGAZINE);
                        mView.hideProgress("success");
                    }
                }
            }

            @Override
            public void onError(String error) {
                L.i("BookSelfPresenter_newspaper", error);
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, MAGAZINE, UserInfo.getUserId(), PAGE, SIZE);
    }

    /**
     * 删除杂志
     *
     * @param id id
     */
    public void delete(final String id) {
        // Only the first local row matching the id is deleted, before and regardless of the server
        // call. The view's dialog appears only when the server reports success; a failure is only
        // logged.
        List<DbMagazine> dbMagazines = dbManager.queryMagazineListForMagazineId(id);
        dbManager.deleteMagazine(dbMagazines.get(0));

        magazineManager.deleteMagazine(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    mView.showDialog();
                }
            }

            @Override
            public void onError(String error) {
                L.i("error", error);
            }
        }, MAGAZINE, id, UserInfo.getUserId());
    }
}
