/*
 * Loads one magazine's detail from the server and fills the detail view with its title, cover,
 * period, press and list of past issues. It can also add the magazine to the user's shelf on the
 * server. Once the server accepts the magazine, the same id is recorded for the current user in
 * the local magazine table that MagazineSelfPresenter reads and syncs. A third call reports a
 * visit to the server and ignores the outcome.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.db.magazine.DBMagazineManager;
import com.taldano.ninestarsreader.db.magazine.DbMagazine;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.MagazineDetailView;

/**
 * 杂志详情的逻辑
 */

public class MagazineDetailPresenter extends BasePresenter<MagazineDetailView> {
    MagazineManager magazineManager = MagazineManager.getInstance();
    BookManager bookManager = BookManager.getInstance();

    /**
     * Sent as the type argument with both the shelf call and the access-record call.
     * MagazineSelfPresenter sends the same value as the resource type of its sync entries.
     */
    private final String MAGAZINE = "4";

    /**
     * 向网络请求Magazine信息
     *
     * @param id id
     */
    public void getMagazine(final String id) {
        // Progress is hidden on both success and error, so each request ends the spinner either
        // way.
        mView.showProgress();
        magazineManager.getMagazineDetail(new HttpListener<Magazine>() {
            @Override
            public void onNext(Magazine magazine) {
                mView.setBookName(magazine.getTitle());
                // Prefers the small cover; an empty or null small path falls back to the full-size
                // cover. Either path is appended to the same server base address.
                if(!"".equals(magazine.getLocalSmallPic())&& magazine.getLocalSmallPic() != null){
                    mView.setImageUrl("http://reader-host.example:6680/reader"+magazine.getLocalSmallPic());
                }else{
                    mView.setImageUrl("http://reader-host.example:6680/reader" +magazine.getLocalPic());
                }
                // A null period or press becomes an empty string, so the label never shows the
                // word null. The publication number line is always left blank.
                String period = "";
                if(magazine.getPeriod() != null){
                    period = magazine.getPeriod();
                }
                String press = "";
                if(magazine.getPress() != null){
                    press = magazine.getPress();
                }
                mView.setAuthor("发行周期    "+period+"\n国内刊号    \n主办单位    "+press);
                mView.setMagazinePast(magazine.getObjResult());
                mView.hideProgress();

                // Date, file path and page size all come from the first past issue, when there is
                // one.
                if (magazine.getObjResult().getList().size() > 0) {
                    mView.setDate(magazine.getObjResult().getList().get(0).getIssue());
                    mView.setFilepath("http://reader-host.example:6680/reader"+magazine.getObjResult().getList().get(0).getFilePath());
                    mView.setPageSize(magazine.getObjResult().getList().get(0).getPageSize());
                }
            }

            @Override
            public void onError(String error) {
                mView.hideProgress();
            }
        }, id, "1", "100");
    }

    /**
     * 添加到书架
     */
    public void addBookSelf(final String id) {
        bookManager.addBookSelf(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    // The view is told first. The local row is inserted even when the view has
                    // already been detached.
                    mView.showImageView("success");
                }
                DBMagazineManager manager = DBMagazineManager.getInstance(SingletonApplication.getContext());

                // Only the magazine id and user id are set. The full row is written later, when
                // MagazineSelfPresenter.getMagazines replaces the user's rows with the server's
                // shelf.
                DbMagazine dbMagazine = new DbMagazine();
                dbMagazine.setMagazineId(id);
                dbMagazine.setUserId(UserInfo.getUserId());
                manager.insertMagazine(dbMagazine);
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    // On failure nothing is stored locally, so the local table only gains
                    // magazines that the server accepted.
                    mView.showImageView("false");
                }
            }
        }, id, MAGAZINE, UserInfo.getUserId());
    }

    /**
     * 添加到用户访问过图书记录
     */
    public void addAccessRecode(String id) {
        // Fire-and-forget: both callbacks are empty. The arguments here are ordered user id, type,
        // magazine id, unlike addBookSelf, which takes magazine id, type, user id.
        bookManager.addAccessRecode(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(String error) {
            }
        }, UserInfo.getUserId(), MAGAZINE, id);
    }
}
