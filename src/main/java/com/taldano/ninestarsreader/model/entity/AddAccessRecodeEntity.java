/*
 * Packages one access-record request. The constructor stores the subscriber and three identifiers,
 * and getObservable hands the identifiers to HttpServiceUtil.addAccessRecode. getSubscirber
 * returns the stored subscriber so the caller can subscribe it to that observable.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AddAccessRecodeEntity extends BaseEntity {
    /**访问用户id*/
    private String accessUserId;
    /**目标标识*/
    private String targetType;
    /**目标编号*/
    private String targetId;

    /**
     * Held only to be returned by getSubscirber; this class never subscribes it itself.
     */
    private Subscriber subscriber;
    public AddAccessRecodeEntity(Subscriber subscriber, String accessUserId, String targetType, String targetId) {
        this.subscriber = subscriber;
        this.accessUserId = accessUserId;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.addAccessRecode(accessUserId,targetType,targetId);

    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
