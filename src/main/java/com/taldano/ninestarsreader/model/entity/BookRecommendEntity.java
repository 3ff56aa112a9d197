/*
 * Holds paging, customization type and organization for a recommended-book request; getObservable
 * forwards them to HttpServiceUtil.getRecommendBook, and getSubscirber returns the subscriber kept
 * in mSubscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookRecommendEntity extends BaseEntity {
    private String pageIndex;
    private String pageSize;
    private String customizeType;
    private String organizationId;

    private Subscriber mSubscriber;
    /**
     * Organization comes last here, after customizeType, unlike the list entities where it is
     * first; the request receives the same order as this constructor.
     */
    public BookRecommendEntity(Subscriber subscriber, String pageIndex, String pageSize, String customizeType, String organizationId) {
        mSubscriber = subscriber;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.customizeType = customizeType;
        this.organizationId = organizationId;

    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getRecommendBook(pageIndex,pageSize,customizeType,organizationId);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
