/*
 * Pairs a magazine-type lookup with the subscriber that receives it. getObservable passes the
 * stored type string to HttpServiceUtil.getMagazineType, and getSubscirber hands back the
 * subscriber given at construction.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class MagazineTypeEntity extends BaseEntity {
    private Subscriber subscriber;

    private String type;

    public MagazineTypeEntity(Subscriber subscriber, String type) {
        this.subscriber = subscriber;
        this.type = type;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getMagazineType(type);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
