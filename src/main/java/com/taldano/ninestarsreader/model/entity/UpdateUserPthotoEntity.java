/*
 * Holds a user id and an avatar id for changing a user's photo. getObservable calls
 * HttpServiceUtil.updateUserPhoto, and getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class UpdateUserPthotoEntity extends BaseEntity {
    private Subscriber subscriber;

    private String userId;
    private String avatarId;


    public UpdateUserPthotoEntity(Subscriber subscriber, String userId, String avatarId) {
        this.subscriber = subscriber;
        this.userId = userId;
        this.avatarId = avatarId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // The avatar id is passed first and the user id second, the reverse of the constructor's
        // order.
        return methods.updateUserPhoto(avatarId, userId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
