/*
 * Stores a phone number and passes it to HttpServiceUtil.getAuthCode when getObservable runs. The
 * subscriber lives in mSubscriber and is returned by getSubscirber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UserAuthCodeEntity extends BaseEntity {
    private Subscriber mSubscriber;
    private String userPhone;

    public UserAuthCodeEntity(Subscriber subscriber, String phone) {
        mSubscriber = subscriber;
        userPhone = phone;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getAuthCode(userPhone);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
