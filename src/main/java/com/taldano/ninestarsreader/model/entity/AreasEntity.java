/*
 * Requests the area list through HttpServiceUtil.getAreas; only the subscriber comes from the
 * caller, so every instance issues the same request.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AreasEntity extends BaseEntity {
    private Subscriber subscriber;

    public AreasEntity(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        // The argument is a fixed literal, not a constructor parameter.
        return retrofitBean.getAreas("");
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
