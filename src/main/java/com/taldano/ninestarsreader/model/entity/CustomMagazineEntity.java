/*
 * Collects organization, page index, page size and customization type for a magazine request and
 * builds the HttpServiceUtil.getMagazines observable from them, keeping the subscriber for the
 * caller.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class CustomMagazineEntity extends BaseEntity {
    private String organizationId;
    private String pageIndex;
    private String pageSize;
    private String customizeType;

    private Subscriber subscriber;
    /**
     * Organization leads here, whereas BookRecommendEntity takes a similar set with organization
     * last; each passes its own order straight to its request.
     */
    public CustomMagazineEntity(Subscriber subscriber, String organizationId, String pageIndex, String pageSize, String customizeType) {
        this.subscriber = subscriber;
        this.organizationId = organizationId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.customizeType = customizeType;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getMagazines(organizationId,pageIndex,pageSize,customizeType);

    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
