/*
 * Describes a paged history query: resource type, user id, page and page size are stored and
 * passed to HttpServiceUtil.getHisttory, and the subscriber in mSubscriber is returned to the
 * caller.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class HistoryEntity extends BaseEntity {
    private String resourceType;
    private String cpage;
    private String pageSize;
    private String accessUserId;

    private Subscriber mSubscriber;
    /**
     * Takes the same parameters, in the same order, as BookSelfEntity; only the service method
     * differs.
     */
    public HistoryEntity(Subscriber subscriber,String resourceType,String accessUserId, String cpage, String pageSize) {
        mSubscriber = subscriber;
        this.resourceType = resourceType;
        this.accessUserId = accessUserId;
        this.cpage = cpage;
        this.pageSize = pageSize;

    }


    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getHisttory(resourceType,accessUserId,cpage,pageSize);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
