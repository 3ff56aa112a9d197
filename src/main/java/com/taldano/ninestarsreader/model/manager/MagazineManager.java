/*
 * Sends magazine requests through the shared HttpManager. Each method builds a new entity from its
 * arguments and wraps the caller's HttpListener in a fresh HttpSubscriber, then passes the entity
 * to doHttpDeal; nothing is returned. A single instance is reached through getInstance and created
 * lazily by the nested holder class.
 */
package com.taldano.ninestarsreader.model.manager;

import com.taldano.ninestarsreader.model.entity.Book_deleteEntity;
import com.taldano.ninestarsreader.model.entity.CustomMagazineEntity;
import com.taldano.ninestarsreader.model.entity.MagazineDetailEntity;
import com.taldano.ninestarsreader.model.entity.MagazineEntity;
import com.taldano.ninestarsreader.model.entity.MagazineIDEntity;
import com.taldano.ninestarsreader.model.http.HttpManager;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.subscribe.HttpSubscriber;

public class MagazineManager {
    HttpManager httpManager = HttpManager.getInstance();

    private MagazineManager() {
    }

    public static final MagazineManager getInstance() {
        return MagazineManagerHolder.INSTANCE;
    }

    /**
     * All arguments go straight into the entity in the order received, with no defaults added.
     */
    public void getMagazineList(HttpListener httpListener, String categoryId, String pageIndex, String pageSize, String keyWord) {
        MagazineEntity magazineEntity = new MagazineEntity(new HttpSubscriber(httpListener), categoryId, pageIndex, pageSize, keyWord);
        httpManager.doHttpDeal(magazineEntity);
    }

    public void customMagazines(HttpListener listener, String organizationId, String pageIndex, String pageSize, String customizeType) {
        CustomMagazineEntity entity = new CustomMagazineEntity(new HttpSubscriber(listener), organizationId, pageIndex, pageSize, customizeType);
        httpManager.doHttpDeal(entity);
    }

    public void getMagazineDetail(HttpListener httpListener, String brandId, String pageIndex, String pageSize) {
        MagazineDetailEntity magazineDetailEntity = new MagazineDetailEntity(new HttpSubscriber(httpListener), brandId, pageIndex, pageSize);
        httpManager.doHttpDeal(magazineDetailEntity);
    }

    /**
     * This builds the same Book_deleteEntity that BookManager.deleteBook uses, with the same
     * argument order.
     */
    public void deleteMagazine(HttpListener onNextListener, String resourceType, String resourceId, String userId) {
        Book_deleteEntity bookDeleteEntity = new Book_deleteEntity(new HttpSubscriber(onNextListener), resourceType, resourceId, userId);
        httpManager.doHttpDeal(bookDeleteEntity);
    }

    public void getBrandID(HttpListener listener,String magazineId){
        MagazineIDEntity entity=new MagazineIDEntity(new HttpSubscriber(listener),magazineId);
        httpManager.doHttpDeal(entity);
    }

    /**
     * The holder is public, but INSTANCE is private, so getInstance is the only way to reach the
     * object.
     */
    public static class MagazineManagerHolder {
        private static final MagazineManager INSTANCE = new MagazineManager();
    }

}
