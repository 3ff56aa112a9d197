/*
 * Holds one opaque data string and forwards it unchanged to HttpServiceUtil.getSyncNet.
 * getSubscirber returns the subscriber supplied with it.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class SyncNetEntity extends BaseEntity {
    private Subscriber subscriber;

    private String dataString;

    public SyncNetEntity(Subscriber subscriber,String dataString) {
        this.subscriber = subscriber;
        this.dataString = dataString;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getSyncNet(dataString);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
