package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.NewspaperManager;
import com.taldano.ninestarsreader.model.response.NewsResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.NewsListView;

/**
 * 新闻列表逻辑
 */

public class NewsListPresenter extends BasePresenter<NewsListView> {

    NewspaperManager manager = NewspaperManager.getInstace();

    /**
     * 获取NEWS数据
     */
    public void getNews(String paperId, String paperDate, String paperPageIndex) {
        // "1" and "100" go before the paper id, date and page index.
        manager.getNewsList(new HttpListener<NewsResponse>() {
            @Override
            public void onNext(NewsResponse newsResponse) {
                // A null response, or one after the screen is gone, is ignored. Errors are only
                // logged, so the view keeps its current news.
                if(newsResponse != null && mView != null) {
                    mView.setNews(newsResponse.getNewsList());
                }
            }

            @Override
            public void onError(String error) {
                L.i("NewsListPresenter", error);
            }
        }, "1", "100", paperId, paperDate, paperPageIndex);
    }
}
