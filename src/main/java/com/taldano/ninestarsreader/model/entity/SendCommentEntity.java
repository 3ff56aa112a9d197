/*
 * Packages one comment submission: user, resource, rating score and text. getObservable sends them
 * through HttpServiceUtil.setComment, and getSubscirber returns the subscriber stored at
 * construction.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class SendCommentEntity extends BaseEntity {
    private Subscriber subscriber;

    private String userId;
    private String resourceId;
    private String resourceType;
    private String score;
    private String commentContent;


    public SendCommentEntity(Subscriber subscriber, String userId, String resourceId, String resourceType, String score, String commentContent) {
        this.subscriber = subscriber;
        this.userId = userId;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.score = score;
        this.commentContent = commentContent;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // The order differs from the constructor: resourceType goes before resourceId, and a fixed
        // "1" is inserted as the fourth argument. Keep this order if either signature changes.
        return methods.setComment(userId, resourceType, resourceId,"1", score, commentContent);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
