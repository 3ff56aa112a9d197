/*
 * Holds a user id and a comment id. getObservable passes both, user first, to
 * HttpServiceUtil.setZan, and getSubscirber returns the subscriber stored at construction.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class ZanEntity extends BaseEntity {
    private Subscriber subscriber;

    private String userId;
    private String commentId;

    public ZanEntity(Subscriber subscriber, String userId, String commentId) {
        this.subscriber = subscriber;
        this.userId = userId;
        this.commentId = commentId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.setZan(userId, commentId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
