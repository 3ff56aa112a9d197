/*
 * Stores a book-list query (organization, sort order, page index and size, category type and code,
 * keyword) with its subscriber, and turns it into an HttpServiceUtil.getBookList observable on
 * demand.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookListEntity extends BaseEntity {
    private String sort;
    private String pageIndex;
    private String pageSize;

    private String organizationId;
    private String categoryType;
    private String categoryCode;
    private String keyWord;
    private Subscriber subscriber;
    /**
     * Seven String parameters in the same order getBookList takes them; since all share one type,
     * swapped arguments compile and are sent as given.
     */
    public BookListEntity(Subscriber subscriber, String organizationId, String sort, String pageIndex, String pageSize, String categoryType, String categoryCode, String keyWord) {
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
        // No value is checked or defaulted before the call.
        return retrofitBean.getBookList(organizationId,sort,pageIndex,pageSize,categoryType,categoryCode,keyWord);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
