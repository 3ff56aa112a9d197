/*
 * Holds type, page and size for a banner-image request together with a subscriber; getObservable
 * forwards them to HttpServiceUtil.getBanarImageUrl.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BannerEntity extends BaseEntity {
    private String type;
    private String size;
    private String page;
    private Subscriber subscriber;
    /**
     * Takes page before size, the same order the request receives them; the values stay strings
     * and are not checked here.
     */
    public BannerEntity(Subscriber subscriber, String type, String page, String size) {
        this.subscriber = subscriber;
        this.type = type;
        this.size = size;
        this.page = page;

    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getBanarImageUrl(type,page,size);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
