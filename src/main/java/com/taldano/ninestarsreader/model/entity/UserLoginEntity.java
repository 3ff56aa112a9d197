/*
 * Holds a phone number and password for a login. getObservable passes both to
 * HttpServiceUtil.getLogin, and getSubscirber returns mSubscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UserLoginEntity extends BaseEntity {
    private Subscriber mSubscriber;

    private String userPhone;
    private String password;

    public UserLoginEntity(Subscriber subscriber, String phone, String password) {
        mSubscriber = subscriber;
        userPhone = phone;
        this.password = password;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // A fixed literal "1" is always sent as the third argument, so callers cannot change it.
        return methods.getLogin(userPhone, password,"1");
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }

}
