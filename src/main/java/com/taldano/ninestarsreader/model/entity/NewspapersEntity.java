/*
 * Captures a paged, filtered newspaper search: page index and size, district id, category id and
 * keywords. getObservable forwards them in constructor order to HttpServiceUtil.getNewspapers, and
 * getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class NewspapersEntity extends BaseEntity {
    private Subscriber subscriber;

    private String pageIndex;
    private String pageSize;
    private String districtId;
    private String categoryId;
    private String keyWords;

    public NewspapersEntity(Subscriber subscriber, String pageIndex, String pageSize, String districtId,String categoryId,String keyWords) {
        this.subscriber = subscriber;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.districtId = districtId;
        this.categoryId = categoryId;
        this.keyWords = keyWords;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // The filter strings pass through untouched, including null or empty values.
        return methods.getNewspapers(pageIndex,pageSize,districtId,categoryId,keyWords);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
