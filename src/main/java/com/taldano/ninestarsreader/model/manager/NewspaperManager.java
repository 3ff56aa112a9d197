/*
 * Sends newspaper and news requests through the shared HttpManager, plus shelf, history and
 * access-record requests. Each method builds a new entity from its arguments, wraps the caller's
 * HttpListener in a fresh HttpSubscriber, and passes the entity to doHttpDeal. Nothing is
 * returned, so results can reach callers only through their listener. The shelf, history and
 * access-record methods build the same entity types with the same argument order as their
 * BookManager counterparts. A single lazily created instance is reached through getInstace.
 */
package com.taldano.ninestarsreader.model.manager;

import com.taldano.ninestarsreader.model.entity.AddAccessRecodeEntity;
import com.taldano.ninestarsreader.model.entity.AddBroseHistoryEntity;
import com.taldano.ninestarsreader.model.entity.AreasEntity;
import com.taldano.ninestarsreader.model.entity.Book_AddBooKSelfEntity;
import com.taldano.ninestarsreader.model.entity.Book_deleteEntity;
import com.taldano.ninestarsreader.model.entity.ClearHistoryEntity;
import com.taldano.ninestarsreader.model.entity.HistoryEntity;
import com.taldano.ninestarsreader.model.entity.HotNewsEntity;
import com.taldano.ninestarsreader.model.entity.NewsContentEntity;
import com.taldano.ninestarsreader.model.entity.NewsEntity;
import com.taldano.ninestarsreader.model.entity.NewspaperDetailEntity;
import com.taldano.ninestarsreader.model.entity.NewspaperTypeEntity;
import com.taldano.ninestarsreader.model.entity.NewspapersEntity;
import com.taldano.ninestarsreader.model.http.HttpManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.subscribe.HttpSubscriber;

public class NewspaperManager {
    HttpManager httpManager = HttpManager.getInstance();

    private NewspaperManager() {
    }

    /**
     * Returns the holder's INSTANCE. It is created the first time the nested holder class is
     * initialized, which is on the first call here.
     */
    public static final NewspaperManager getInstace() {
        return NewspaperManagerHolder.INSTANCE;
    }


    /**
     * Takes no filter arguments. The entity is built from the subscriber alone, as are
     * getNewspaperType and getHotNews.
     */
    public void getAreas(HttpListener httpListener) {
        AreasEntity areasEntity = new AreasEntity(new HttpSubscriber(httpListener));
        httpManager.doHttpDeal(areasEntity);
    }

    public void getNewspaperType(HttpListener httpListener) {
        NewspaperTypeEntity entity = new NewspaperTypeEntity(new HttpSubscriber(httpListener));
        httpManager.doHttpDeal(entity);
    }

    /**
     * The order is pageIndex, pageSize, districtId, categoryId, keyWords, and the entity receives
     * the arguments in exactly that order.
     */
    public void getNewspapers(HttpListener listener, String pageIndex, String pageSize, String districtId, String categoryId, String keyWords) {
        NewspapersEntity entity = new NewspapersEntity(new HttpSubscriber(listener), pageIndex, pageSize, districtId, categoryId, keyWords);
        httpManager.doHttpDeal(entity);
    }

    /**
     * paperId and paperDate pass through as strings with no format check here. getNewsList adds
     * paging plus paperPageIndex to the same pair.
     */
    public void getNewspaperDetail(HttpListener listener, String paperId, String paperDate) {
        NewspaperDetailEntity entity = new NewspaperDetailEntity(new HttpSubscriber<>(listener), paperId, paperDate);
        httpManager.doHttpDeal(entity);
    }

    public void getNewsList(HttpListener listener, String pageIndex, String pageSize, String paperId, String paperDate, String paperPageIndex) {
        NewsEntity entity = new NewsEntity(new HttpSubscriber<>(listener), pageIndex, pageSize, paperId, paperDate, paperPageIndex);
        httpManager.doHttpDeal(entity);
    }

    public void getHotNews(HttpListener listener) {
        HotNewsEntity newsEntity = new HotNewsEntity(new HttpSubscriber(listener));
        httpManager.doHttpDeal(newsEntity);
    }

    public void getNewsContent(HttpListener listener, String newsId) {
        NewsContentEntity entity = new NewsContentEntity(new HttpSubscriber(listener), newsId);
        httpManager.doHttpDeal(entity);
    }

    /**
     * This matches BookManager.addBookSelf. Which kind of item is shelved depends only on the
     * resourceType the caller passes.
     */
    public void addBookSelf(HttpListener onNextListener, String resourceId, String resourceType, String userId) {
        Book_AddBooKSelfEntity bookAddBooKSelfEntity = new Book_AddBooKSelfEntity(new HttpSubscriber(onNextListener), resourceId, resourceType, userId);
        httpManager.doHttpDeal(bookAddBooKSelfEntity);
    }

    /**
     * This builds the same Book_deleteEntity as BookManager.deleteBook, so the resourceType
     * argument is all that distinguishes a newspaper deletion.
     */
    public void deleteNewspaper(HttpListener onNextListener, String resourceType, String resourceId, String userId) {
        Book_deleteEntity bookDeleteEntity = new Book_deleteEntity(new HttpSubscriber(onNextListener), resourceType, resourceId, userId);
        httpManager.doHttpDeal(bookDeleteEntity);
    }

    public void getHistory(HttpListener onNextListener, String resourceType, String accessUserId, String cpage, String pageSize) {
        HistoryEntity historyEntity = new HistoryEntity(new HttpSubscriber(onNextListener), resourceType, accessUserId, cpage, pageSize);
        httpManager.doHttpDeal(historyEntity);
    }

    public void addBrowseHistory(HttpListener httpListener, String resourceId, String resourceType, String accessUserId) {
        AddBroseHistoryEntity addBroseHistoryEntity = new AddBroseHistoryEntity(new HttpSubscriber(httpListener), resourceId, resourceType, accessUserId);
        httpManager.doHttpDeal(addBroseHistoryEntity);
    }

    public void addAccessRecode(HttpListener listener, String accessUserId, String targetType, String targetId) {
        AddAccessRecodeEntity entity = new AddAccessRecodeEntity(new HttpSubscriber(listener), accessUserId, targetType, targetId);
        httpManager.doHttpDeal(entity);
    }

    /**
     * userId comes before resourceType here, which is the reverse of getHistory.
     */
    public void clearHistory(HttpListener listener, String userId, String resourceType) {
        ClearHistoryEntity entity = new ClearHistoryEntity(new HttpSubscriber(listener), userId, resourceType);
        httpManager.doHttpDeal(entity);
    }

    /**
     * The holder is public, but INSTANCE is private, so callers must go through getInstace.
     */
    public static class NewspaperManagerHolder {
        private static final NewspaperManager INSTANCE = new NewspaperManager();
    }
}
