/*
 * Carries a client type and a version string for an update check. getObservable passes them, in
 * that order, to HttpServiceUtil.getUpdate, and getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UpdateEntity extends BaseEntity {
    private Subscriber subscriber;

    private String clientType;
    private String version;


    public UpdateEntity(Subscriber subscriber, String clientType, String version) {
        this.subscriber = subscriber;
        this.clientType = clientType;
        this.version = version;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getUpdate(clientType, version);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
