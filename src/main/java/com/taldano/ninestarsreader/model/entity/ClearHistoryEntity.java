/*
 * Wraps a history-clearing request for one user and resource type, built as
 * HttpServiceUtil.clearHistory(userId, resourceType) when getObservable is called.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class ClearHistoryEntity extends BaseEntity {
    private String userId;
    private String resourceType;

    private Subscriber subscriber;

    /**
     * User id comes before resource type, the same order as the request; no other filter is sent.
     */
    public ClearHistoryEntity(Subscriber subscriber,String userId,  String resourceType) {
        this.subscriber=subscriber;
        this.userId = userId;
        this.resourceType = resourceType;

    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.clearHistory(userId,resourceType);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
