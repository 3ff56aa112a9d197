/*
 * Loads newspaper categories, and a newspaper list filtered by city id and an id list, for
 * ReaderNewspaperView through NewspaperManager. Category errors are only logged. List loading
 * wraps the request in showProgress and hideProgress.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.NewspaperType;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.NewspaperResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.ReaderNewspaperView;

import java.util.List;

public class ReaderNewspaperPresenter extends BasePresenter<ReaderNewspaperView> {
    NewspaperManager manager = NewspaperManager.getInstace();

    public void initType() {
        manager.getNewspaperType(new HttpListener<List<NewspaperType>>() {
            @Override
            public void onNext(List<NewspaperType> responses) {
                // The list reaches the view unchecked, so a null reply is passed on as it is.
                mView.setTypeList(responses);
            }

            @Override
            public void onError(String e) {
                L.i("ReaderNewspaperPresenter_initType", e);
            }
        });
    }

    public void initNewspaper(String cityId, String idList) {
        // Called without a null check on mView, so the view must be attached when loading starts.
        mView.showProgress();
        // Fixed "1" and "100" lead the arguments and an empty string ends them. A null response
        // leaves the progress showing.
        manager.getNewspapers(new HttpListener<NewspaperResponse>() {
            @Override
            public void onNext(NewspaperResponse response) {
                if (response != null) {
                    mView.setNewspaperList(response.getList());
                    mView.hideProgress("success");
                }
            }

            @Override
            public void onError(String e) {
                mView.hideProgress("false");
            }
        }, "1", "100", cityId, idList,"");
    }
}
