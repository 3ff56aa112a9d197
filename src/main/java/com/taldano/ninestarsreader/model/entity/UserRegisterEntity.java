/*
 * Collects registration input: phone, password, verification code and organization. getObservable
 * forwards all four, in constructor order, to HttpServiceUtil.getRegister, and getSubscirber
 * returns the subscriber kept in mSubscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UserRegisterEntity extends BaseEntity {
    private Subscriber mSubscriber;

    private String userPhone;
    private String password;
    private String authCode;
    private String organization;

    public UserRegisterEntity(Subscriber subscriber, String userphone, String password,
                              String authCode, String organization) {
        mSubscriber = subscriber;
        userPhone = userphone;
        this.password = password;
        this.authCode = authCode;
        this.organization = organization;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getRegister(userPhone, password, authCode, organization);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }

}
