/*
 * Loads the news ids for a district, date and page, and loads a single article's content, time,
 * title and next id. Both requests go through NewspaperManager and feed ReaderNewsView. Errors are
 * only logged, and the view is not told.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.bean.News;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.NewsResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.ReaderNewsView;

public class ReaderNewsPresenter extends BasePresenter<ReaderNewsView> {
    NewspaperManager manager = NewspaperManager.getInstace();

    public void getNewsId(String districtId, String paperDate, String pageId) {
        // The leading "1" and "100" are the same values NewspaperSelfPresenter passes as page and
        // size, so one page of up to that size is requested.
        manager.getNewsList(new HttpListener<NewsResponse>() {
            @Override
            public void onNext(NewsResponse response) {
                // The response object itself is not null-checked, only its list; an empty list is
                // still passed to the view.
                if (response.getNewsList() != null) {
                    mView.setNewsId(response.getNewsList());
                }
            }

            @Override
            public void onError(String e) {
               L.i("NewsListPresenter", e);
            }
        }, "1", "100", districtId, paperDate, pageId);
    }

    public void getNewsContent(String newsId){
        manager.getNewsContent(new HttpListener<News>() {
            @Override
            public void onNext(News response) {
                // Fields are passed on as they come, so any of them may be null; only the response
                // itself is checked.
                if (response != null) {
                    mView.setContent(response.getNewsContent());
                    mView.setTime(response.getDatadate());
                    mView.setTitle(response.getNewsTitleText());
                    mView.setNextId(response.getNext());
                }
            }

            @Override
            public void onError(String e) {
                L.i("ReaderNewsPresenter_getNewsContent", e);
            }
        }, newsId);
    }
}
