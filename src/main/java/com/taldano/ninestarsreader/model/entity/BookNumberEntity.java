/*
 * Requests HttpServiceUtil.getBookNumber, which takes no arguments, so the object holds only the
 * subscriber that getSubscirber hands back.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookNumberEntity extends BaseEntity {
    private Subscriber subscriber;
    public BookNumberEntity(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        // Each call asks the given service again rather than reusing an earlier observable.
        return retrofitBean.getBookNumber();
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
