/*
 * Wraps a paged magazine request keyed by brand id: the constructor stores brand id, page index
 * and page size, and getObservable passes them in that order to HttpServiceUtil.getMagazine.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class MagazineDetailEntity extends BaseEntity  {
    private String brandId;
    private String pageIndex;
    private String pageSize;
    private Subscriber subscriber;
    /**
     * Values stay Strings and are forwarded unchanged; paging is not computed here.
     */
    public MagazineDetailEntity(Subscriber subscriber, String brandId, String pageIndex, String pageSize) {
        this.subscriber = subscriber;
        this.brandId = brandId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getMagazine(brandId,pageIndex,pageSize);

    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
