/*
 * Requests book types under a parent id. getObservable calls HttpServiceUtil.getBookType with the
 * fixed literal "2" as the first argument and the stored parentId as the second.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class ReadBookEntity extends BaseEntity {
    private Subscriber subscriber;

    private String parentId;

    public ReadBookEntity(Subscriber subscriber, String parentId) {
        this.subscriber = subscriber;
        this.parentId = parentId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getBookType("2",parentId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
