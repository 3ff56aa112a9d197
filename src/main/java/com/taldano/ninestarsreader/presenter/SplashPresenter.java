/*
 * Fetches banner selections for the splash view through the book manager singleton. getImage
 * requests banners with a fixed argument, and the callback forwards the selection list only when
 * it has at least one entry. Errors are ignored, and no progress indicator is shown.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.BannerResponse;
import com.taldano.ninestarsreader.view.SplashView;

public class SplashPresenter extends BasePresenter<SplashView>{
    BookManager bookManager = BookManager.getInstance();
    public void getImage(){
        bookManager.getBanner(new HttpListener<BannerResponse>() {
            @Override
            public void onNext(BannerResponse bannerResponse) {
                // A list of size zero leaves the view untouched, so the splash keeps whatever it
                // showed before.
                if(bannerResponse.getSelectionList().size()>0){
                    mView.setBanner(bannerResponse.getSelectionList());
                }
            }


            @Override
            public void onError(String error) {

            }
        }, "1");
    }
}
