/*
 * Sends one magazine id to HttpServiceUtil.getBrandID and keeps the subscriber that getSubscirber
 * returns, so the caller can attach it to that request.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class MagazineIDEntity extends BaseEntity {
    private String magazineId;
    private Subscriber subscriber;

    /**
     * The id is stored unchanged, and no other parameter is sent.
     */
    public MagazineIDEntity(Subscriber subscriber, String magazineId) {
        this.subscriber = subscriber;
        this.magazineId = magazineId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getBrandID(magazineId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
