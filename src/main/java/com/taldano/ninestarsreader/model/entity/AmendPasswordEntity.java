/*
 * Describes a password-change request; the new and old passwords are held as strings until
 * getObservable passes them, with the user id, to HttpServiceUtil.amendPassword.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AmendPasswordEntity extends BaseEntity  {
    private String userId;
    private String password;
    private String oldPassword;

    private Subscriber subscriber;
    /**
     * The second string is the new password and the third the old one; swapping them would send
     * them to amendPassword in the wrong slots.
     */
    public AmendPasswordEntity(Subscriber subscriber, String userId, String password, String oldPassword) {
        this.subscriber = subscriber;
        this.userId = userId;
        this.password = password;
        this.oldPassword = oldPassword;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.amendPassword(userId,password,oldPassword);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
