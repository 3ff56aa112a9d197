/*
 * Describes a paged, filtered video query: organization, category type and code, sort, page index,
 * page size and keyword. getObservable forwards these to HttpServiceUtil.getVideo, and
 * getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class VideoEntity extends BaseEntity {
    private Subscriber subscriber;

    private String sort;
    private String pageIndex;
    private String pageSize;
    private String organizationId;
    private String keyWord;
    private String categoryCode;
    private String categoryType;

    public VideoEntity(Subscriber subscriber, String organizationId, String categoryType, String categoryCode, String sort, String pageIndex, String pageSize, String keyWord) {
        this.subscriber = subscriber;
        this.sort = sort;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.organizationId = organizationId;
        this.keyWord = keyWord;
        this.categoryCode = categoryCode;
        this.categoryType = categoryType;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        // The seven stored values follow the constructor's parameter order, not the field
        // declaration order, and a fixed literal "2" is appended as the eighth argument.
        return methods.getVideo(organizationId, categoryType, categoryCode, sort, pageIndex, pageSize, keyWord,"2");
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
