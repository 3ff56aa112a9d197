/*
 * Holds phone, new password and verification code for a password reset. getObservable passes them
 * to HttpServiceUtil.getForgetPassword, and getSubscirber returns mSubscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UserForgetEntity extends BaseEntity {
    private Subscriber mSubscriber;

    private String userPhone;
    private String authCode;
    private String password;

    /**
     * The constructor takes password before code, and the call uses phone, password, code.
     * Swapping the arguments would send the code as the password.
     */
    public UserForgetEntity(Subscriber subscriber, String phone, String password, String code) {
        mSubscriber = subscriber;
        userPhone = phone;
        authCode = code;
        this.password = password;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getForgetPassword(userPhone, password, authCode);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }

}
