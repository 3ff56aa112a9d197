/*
 * Holds a paged comment query for one resource and user. getObservable passes type, id, page
 * index, page size and user id to HttpServiceUtil.getComment, and getSubscirber returns the
 * subscriber to attach.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class CommentEntity extends BaseEntity  {
    /**资源类型*/
    private String resourceType;
    /**资源ID*/
    private String resourceId;
    private String pageIndex;
    private String pageSize;
    private String userId;

    private Subscriber subscriber;
    /**
     * Parameter order matches the request call, with paging between the resource fields and the
     * user id; nothing is validated here.
     */
    public CommentEntity(Subscriber subscriber, String resourceType, String resourceId, String pageIndex, String pageSize, String userId) {
        this.subscriber = subscriber;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.getComment(resourceType,resourceId,pageIndex,pageSize,userId);

    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

}
