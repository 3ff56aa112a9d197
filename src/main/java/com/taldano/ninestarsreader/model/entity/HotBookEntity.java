/*
 * Holds the same seven query values as BookListEntity but sends them through
 * HttpServiceUtil.getBook; the constructor stores them and getObservable forwards them unchanged
 * in organization-first order.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class HotBookEntity extends BaseEntity {
    private String sort;
    private String pageIndex;
    private String pageSize;
    private String organizationId;
    private String categoryType;
    private String categoryCode;
    private String keyWord;
    private Subscriber subscriber;
    /**
     * Organization id is the first String after the subscriber, although the field list declares
     * sort first; all seven are passed on exactly as given, so callers must keep positions
     * straight.
     */
    public HotBookEntity(Subscriber subscriber, String organizationId, String sort, String pageIndex, String pageSize, String categoryType, String categoryCode, String keyWord) {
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
        return retrofitBean.getBook(organizationId,sort,pageIndex,pageSize,categoryType,categoryCode,keyWord);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
