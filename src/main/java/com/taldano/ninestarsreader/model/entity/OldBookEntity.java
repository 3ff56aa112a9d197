/*
 * Holds an old-book id and an ISBN for one lookup. getObservable passes both, id first, to
 * HttpServiceUtil.getOldBook, and getSubscirber returns the subscriber given to the constructor.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class OldBookEntity extends BaseEntity {
    private Subscriber subscriber;

    private String oldId;
    private String isbn;

    public OldBookEntity(Subscriber subscriber, String oldId, String isbn) {
        this.subscriber = subscriber;
        this.oldId = oldId;
        this.isbn = isbn;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getOldBook(oldId,isbn);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
