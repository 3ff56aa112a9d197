/*
 * Carries a feedback submission (user id, user name, email, complaint content and tel) and sends
 * it through HttpServiceUtil.feedBack in that order when getObservable runs.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class FeedbackEntity extends BaseEntity  {
    private String userId;
    private String userName;
    private String email;
    private String complaintContent;
    private String tel;

    private Subscriber subscriber;
    /**
     * Nothing is checked here: each String, empty or null, is forwarded unchanged to the request
     * in the same order as these parameters.
     */
    public FeedbackEntity(Subscriber subscriber,String userId, String userName, String email, String complaintContent, String tel) {
        this.subscriber = subscriber;
        this.userId = userId;
        this.userName = userName;
        this.email = email;
        this.complaintContent = complaintContent;
        this.tel = tel;

    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.feedBack(userId,userName,email,complaintContent,tel);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
