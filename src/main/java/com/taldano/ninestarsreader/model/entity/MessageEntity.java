/*
 * Holds the parameters of a paged message query and the subscriber for its result. getObservable
 * forwards message type, user id, page size and page index to HttpServiceUtil.getMessages, and
 * getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class MessageEntity extends BaseEntity {
    private Subscriber subscriber;

    private String messageType;
    private String userId;
    private String pageSize;
    private String pageIndex;


    public MessageEntity(Subscriber subscriber, String messageType, String userId, String pageSize, String pageIndex) {
        this.subscriber = subscriber;
        this.messageType = messageType;
        this.userId = userId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // Paging values stay strings and are neither parsed nor range-checked here, so whatever
        // the caller passed reaches the service call as is.
        return methods.getMessages(messageType, userId, pageSize, pageIndex);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
