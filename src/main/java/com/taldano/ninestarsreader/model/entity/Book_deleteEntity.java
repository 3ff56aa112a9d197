/*
 * Wraps a delete request: the resource type, resource id and user id given here are passed to
 * HttpServiceUtil.delete, with the subscriber returned separately.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class Book_deleteEntity  extends BaseEntity {
    private String resourceType;
    private String resourceId;
    private String userId;

    private Subscriber mSubscriber;
    /**
     * Type comes before id here, the reverse of Book_AddBooKSelfEntity, and matches the order
     * delete receives.
     */
    public Book_deleteEntity(Subscriber subscriber, String resourceType, String resourceId, String userId) {
        mSubscriber = subscriber;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.userId = userId;

    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.delete(resourceType,resourceId,userId);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
