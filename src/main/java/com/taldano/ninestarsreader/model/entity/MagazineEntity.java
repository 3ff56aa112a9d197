/*
 * Holds a magazine-list query (category id, page index, page size and keyword) and turns it into
 * an HttpServiceUtil.getMagazineList observable, returning the stored subscriber through
 * getSubscirber.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class MagazineEntity extends BaseEntity  {
    private String categoryId;
    private String pageIndex;
    private String pageSize;
    private String keyWord;

    private Subscriber subscriber;
    /**
     * Keyword comes last, after the paging values, in the same order the request takes it; nothing
     * is checked or defaulted here.
     */
    public MagazineEntity(Subscriber subscriber, String categoryId, String pageIndex, String pageSize, String keyWord) {
        this.subscriber = subscriber;
        this.categoryId = categoryId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyWord = keyWord;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getMagazineList(categoryId,pageIndex,pageSize,keyWord);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }



}
