/*
 * Requests hot words for one type through HttpServiceUtil.getHotWords; the constructor stores the
 * type and subscriber, and getSubscirber returns the subscriber for the caller to attach.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class HotWordsEntity extends BaseEntity {
    private String type;
    private Subscriber subscriber;
    public HotWordsEntity(Subscriber subscriber,String type) {
        this.subscriber = subscriber;
        this.type = type;

    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getHotWords(type);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
