/*
 * Wraps a request that adds a resource to a user's shelf: resource id, resource type and user id
 * are passed in that order to HttpServiceUtil.addBookSelf.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class Book_AddBooKSelfEntity extends BaseEntity  {
    private String resourceId;
    private String resourceType;
    private String userId;

    private Subscriber mSubscriber;
    /**
     * The same order applies to this constructor, so arguments go straight through; the subscriber
     * is only stored for getSubscirber.
     */
    public Book_AddBooKSelfEntity(Subscriber subscriber, String resourceId, String resourceType, String userId) {
        mSubscriber = subscriber;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.userId = userId;

    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.addBookSelf(resourceId,resourceType,userId);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
