/*
 * Requests a news list through HttpServiceUtil.getHotNewsList with two fixed arguments, so only
 * the subscriber varies between instances.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class HotNewsEntity extends BaseEntity {
    private Subscriber subscriber;

    public HotNewsEntity(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        // Both values are literals, not constructor parameters, so changing them affects every
        // caller.
        return retrofitBean.getHotNewsList("1","3");
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
