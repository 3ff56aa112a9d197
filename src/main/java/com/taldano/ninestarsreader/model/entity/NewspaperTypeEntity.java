/*
 * Requests newspaper types through HttpServiceUtil.getNewspaperType with no parameters. Only the
 * subscriber is kept, and getSubscirber returns it.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class NewspaperTypeEntity extends BaseEntity {
    private Subscriber subscriber;


    public NewspaperTypeEntity(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getNewspaperType();
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
