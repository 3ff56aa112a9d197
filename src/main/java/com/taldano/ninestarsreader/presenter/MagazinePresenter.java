/*
 * Fetches one page of magazines for a category and passes the list and the total count to the
 * magazine square view, telling it whether the load succeeded or failed.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.MagazineManager;
import com.taldano.ninestarsreader.model.response.MagazineResponse;
import com.taldano.ninestarsreader.view.MagazineView;

/**
 * 杂志广场逻辑
 */
public class MagazinePresenter extends BasePresenter<MagazineView> {
    MagazineManager magazineManager = MagazineManager.getInstance();

    /**
     * 获取杂志
     */
    public void getMagazines(String categoryId, String page, String pageIndex) {
        if (mView != null) {
            mView.showProgress();
        }

        magazineManager.getMagazineList(new HttpListener<MagazineResponse>() {
            @Override
            public void onNext(MagazineResponse magazineResponse) {
                // The view is updated only when the list is present and the view is still
                // attached. hideProgress receives "success" here and "false" on error, so the view
                // can tell the two outcomes apart.
                if (magazineResponse.getList() != null && mView != null) {
                    mView.setMagazines(magazineResponse.getList());
                    mView.setTotalCount(magazineResponse.getTotalCount());
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String error) {
                if (mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, categoryId, page, pageIndex, "");
    }
}
