/*
 * Describes a rename request: the constructor captures a subscriber, user code, user id and new
 * name, and getObservable turns them into an HttpServiceUtil.amendName call in code, id, name
 * order.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AmendNameEntity  extends BaseEntity {
    private String userCode;
    private String newName;
    private String userId;

    private Subscriber subscriber;
    /**
     * Parameter order is userCode, userId, newName, which differs from the field declaration order
     * but matches the request call.
     */
    public AmendNameEntity(Subscriber subscriber, String userCode, String userId, String newName) {
        this.subscriber = subscriber;
        this.userCode = userCode;
        this.newName = newName;
        this.userId = userId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.amendName(userCode,userId,newName);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
