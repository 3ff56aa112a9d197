/*
 * Loads one newspaper issue's details for NewspaperView, adds a newspaper to the user's shelf, and
 * reports a visit to the server. All three go through the NewspaperManager singleton with
 * HttpListener callbacks. Each callback checks mView for null, because the reply can arrive after
 * the view has detached. A successful shelf add also writes a DbNewspaper row holding the pid and
 * user id, which NewspaperSelfPresenter later reads back by user id.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.db.newspaper.DBNewspaperManager;
import com.taldano.ninestarsreader.db.newspaper.DbNewspaper;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.NewspaperView;

public class NewspaperPresenter extends BasePresenter<NewspaperView> {

    NewspaperManager manager = NewspaperManager.getInstace();

    /**
     * Shows progress, then fetches the details. Every callback path that finds mView attached ends
     * in hideProgress with "success" or "false", and a null reply counts as "false".
     */
    public void getNewspaper(String highResolutionPageParams, String paperId) {
        if (mView != null) {
            mView.showProgress();
        }
        manager.getNewspaperDetail(new HttpListener<Newspaper>() {
            @Override
            public void onNext(Newspaper newspaper) {
                if (mView != null && newspaper != null) {
                    if (newspaper.getLatestPagePicUri() != null) {
                        mView.setImageUrl("http://files.example:6680/content" + newspaper.getLatestPagePicUri());
                    }
                    if (newspaper.getPaperName() != null) {
                        mView.setNewspaperName(newspaper.getPaperName());
                    }
                    // The date comes from the first list entry only. With a null or empty list the
                    // date stays "" and setNews is not called.
                    String dateString = "";
                    if (newspaper.getList() != null && newspaper.getList().size() > 0) {
                        dateString = newspaper.getList().get(0).getDataDate() != null ? newspaper.getList().get(0).getDataDate() : "";
                        mView.setNews(newspaper.getList());
                    }

                    mView.setPaperDate(dateString);
                    String issue = "";
                    String organizer = "";
                    if (newspaper.getIssue() != null) {
                        issue = newspaper.getIssue();
                    }
                    if (newspaper.getOrganizer() != null) {
                        organizer = newspaper.getOrganizer();
                    }
                    // Builds a three-line info block with date, serial number and organizer
                    // labels. A missing issue or organizer becomes an empty string, not the text
                    // "null".
                    mView.setAuthor("发行日期    " + (dateString != null ?  dateString : "") + "\n国内刊号    " + issue + "\n主办单位    " + organizer);
                    mView.setNext(newspaper.getNext());
                    mView.setPrevious(newspaper.getPrevious());
                    mView.setPid(newspaper.getPid());
                    mView.hideProgress("success");
                } else if (mView != null) {
                    mView.hideProgress("false");
                }
            }

            @Override
            public void onError(String message) {
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, highResolutionPageParams, paperId);
    }

    /**
     * Resource type code sent with both the shelf-add and the access-record requests.
     */
    private static String NEWSPAPER = "5";

    /**
     * The local row is written only after the server reports success, so a failed request leaves
     * the local database unchanged.
     */
    public void addBookSelf(final String pid) {
        manager.addBookSelf(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    mView.showDialog("success");
                }
                DbNewspaper dbNewspaper = new DbNewspaper();
                dbNewspaper.setPid(pid);
                dbNewspaper.setUserId(UserInfo.getUserId());
                dbNewspaperManager.insertNewspaper(dbNewspaper);
            }

            @Override
            public void onError(String message) {
                if (mView != null) {
                    mView.showDialog("false");
                }
            }
        }, pid, NEWSPAPER, UserInfo.getUserId());
    }


    /**
     * Database helper taken from the application context. It is set when the presenter is
     * constructed, so it is ready before any callback that uses it runs.
     */
    DBNewspaperManager dbNewspaperManager = DBNewspaperManager.getInstance(SingletonApplication.getContext());

    /**
     * Fire-and-forget: both callbacks are empty, so a failure is ignored and nothing reaches the
     * view.
     */
    public void addAccessRecode(String paperId) {
        manager.addAccessRecode(new HttpListener<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(String message) {

            }
        }, UserInfo.getUserId(), NEWSPAPER, paperId);
    }
}
