/*
 * Describes a bookshelf page request: resource type, user id, page and page size go to
 * HttpServiceUtil.getBookSelf, and the stored subscriber is handed back for subscription.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookSelfEntity extends BaseEntity {
    private String resourceType;
    private String cpage;
    private String pageSize;
    private String accessUserId;

    private Subscriber mSubscriber;
    /**
     * The user id precedes the paging values, in the same order the request takes them; no value
     * is checked or defaulted here.
     */
    public BookSelfEntity(Subscriber subscriber, String resourceType, String accessUserId,  String cpage, String pageSize) {
        mSubscriber = subscriber;
        this.resourceType = resourceType;
        this.accessUserId = accessUserId;
        this.cpage = cpage;
        this.pageSize = pageSize;

    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getBookSelf(resourceType,accessUserId,cpage,pageSize);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
