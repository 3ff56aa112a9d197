/*
 * Holds a type and a code for a video-type lookup. getObservable passes them, type first, to
 * HttpServiceUtil.getVideoType, and getSubscirber returns the subscriber given at construction.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class VideoTypeEntity extends BaseEntity {
    private Subscriber subscriber;
    private String type;
    private String code;

    public VideoTypeEntity(Subscriber subscriber, String type,String code) {
        this.subscriber = subscriber;
        this.type = type;
        this.code = code;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getVideoType(type,code);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
