/*
 * Carries a news id and a subscriber. getObservable asks HttpServiceUtil.getNewsContent for that
 * id, and getSubscirber returns the subscriber fixed at construction.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class NewsContentEntity extends BaseEntity {
    private Subscriber subscriber;

    private String newsId;

    public NewsContentEntity(Subscriber subscriber, String newsId) {
        this.subscriber = subscriber;
        this.newsId = newsId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getNewsContent(newsId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
