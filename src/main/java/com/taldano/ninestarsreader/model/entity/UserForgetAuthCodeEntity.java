/*
 * Stores a phone number and passes it to HttpServiceUtil.getForgetCode. It has the same shape as
 * UserAuthCodeEntity but targets a different service method.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UserForgetAuthCodeEntity extends BaseEntity {
    private Subscriber mSubscriber;
    private String userPhone;

    public UserForgetAuthCodeEntity(Subscriber subscriber, String phone) {
        mSubscriber = subscriber;
        userPhone = phone;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getForgetCode(userPhone);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
