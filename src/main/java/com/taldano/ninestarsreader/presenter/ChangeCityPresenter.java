/*
 * Fetches the list of areas through NewspaperManager and hands it to a ChangeCityView for choosing
 * a city. A null list is skipped and an error is only logged, so the view keeps whatever it showed
 * before.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.AreaResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.ChangeCityView;

import java.util.List;

public class ChangeCityPresenter extends BasePresenter<ChangeCityView> {

    NewspaperManager manager = NewspaperManager.getInstace();

    public void getAreas() {
        manager.getAreas(new HttpListener<List<AreaResponse>>() {
            @Override
            public void onNext(List<AreaResponse> areaResponses) {
                if(areaResponses != null) {
                    mView.setAreas(areaResponses);
                }
            }

            @Override
            public void onError(String msg) {
                // Failures reach neither the view nor the user; only the log records them.
                L.i("ChangeCityPresenter_getAreas", msg);
            }
        });
    }
}
