/*
 * Holds a paper id and paper date for a single detail lookup. getObservable passes both, in that
 * order, to HttpServiceUtil.getNewspaperDetail, and getSubscirber returns the stored subscriber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class NewspaperDetailEntity extends BaseEntity{
    private Subscriber subscriber;

    private String paperId;
    private String paperDate;

    public NewspaperDetailEntity(Subscriber subscriber,String paperId,String paperDate) {
        this.subscriber = subscriber;
        this.paperId = paperId;
        this.paperDate = paperDate;
    }

    @Override
    public Observable getObservable(HttpServiceUtil methods) {
        return methods.getNewspaperDetail(paperId,paperDate);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
