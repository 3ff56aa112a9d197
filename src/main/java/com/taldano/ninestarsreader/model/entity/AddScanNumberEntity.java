/*
 * Carries a prebuilt JSON string and a subscriber; getObservable passes the string unchanged to
 * HttpServiceUtil.addScanNumber, and getSubscirber gives back the subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AddScanNumberEntity extends BaseEntity  {
    /**
     * Not parsed or checked here; whatever the caller builds goes out as it is.
     */
    private String  jsonString;
    private Subscriber subscriber;
    public AddScanNumberEntity(Subscriber subscriber, String jsonString) {
        this.subscriber = subscriber;
        this.jsonString = jsonString;
    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.addScanNumber(jsonString);

    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
