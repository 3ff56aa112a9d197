/*
 * Asks HttpServiceUtil.getRandomBook for a batch whose size string is stored at construction. The
 * subscriber is kept in mSubscriber and returned by getSubscirber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class RandomBookEntity extends BaseEntity {
    private Subscriber mSubscriber;

    private String pageSize;

    public RandomBookEntity(Subscriber subscriber, String pageSize) {
        mSubscriber = subscriber;
        this.pageSize = pageSize;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getRandomBook(pageSize);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
