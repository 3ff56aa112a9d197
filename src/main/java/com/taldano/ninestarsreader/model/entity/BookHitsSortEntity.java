/*
 * Collects the book query parameters (organization, sort, paging, category and keyword) and issues
 * them as HttpServiceUtil.getBookHitsSort when getObservable runs.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookHitsSortEntity extends BaseEntity {
    private String sort;
    private String pageIndex;
    private String pageSize;

    private String organizationId;
    private String categoryType;
    private String categoryCode;
    private String keyWord;
    private Subscriber subscriber;
    /**
     * Arguments follow organizationId, sort, pageIndex, pageSize, categoryType, categoryCode,
     * keyWord order, matching the request call. Because every value is a String, a caller's
     * position mistakes pass through unnoticed.
     */
    public BookHitsSortEntity(Subscriber subscriber, String organizationId, String sort, String pageIndex, String pageSize, String categoryType, String categoryCode, String keyWord) {
        this.subscriber = subscriber;
        this.sort = sort;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.organizationId = organizationId;
        this.categoryType = categoryType;
        this.categoryCode = categoryCode;
        this.keyWord = keyWord;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        // Fields go out in constructor order; none is validated or defaulted here.
        return retrofitBean.getBookHitsSort( organizationId,sort,pageIndex,pageSize,categoryType,categoryCode,keyWord);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
