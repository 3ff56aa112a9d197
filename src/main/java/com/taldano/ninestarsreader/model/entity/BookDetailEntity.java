/*
 * Wraps a book-detail lookup: the book id given to the constructor is passed to
 * HttpServiceUtil.getBookDetail, and the subscriber is returned for the caller to attach.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class BookDetailEntity extends BaseEntity {
    private String bookid;
    private Subscriber subscribe;
    /**
     * The id is stored as given, so a null or empty value reaches the request unchanged.
     */
    public BookDetailEntity(Subscriber subscribe, String bookId) {
        this.subscribe = subscribe;
        this.bookid = bookId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return  retrofitBean.getBookDetail(bookid);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscribe;
    }
}
