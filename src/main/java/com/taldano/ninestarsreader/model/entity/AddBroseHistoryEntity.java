/*
 * Wraps a browse-history request: it keeps a subscriber plus resource and user identifiers, and
 * builds the HttpServiceUtil.addBrowseHistory observable from them when getObservable is called.
 */
package com.taldano.ninestarsreader.model.entity;

import com.taldano.ninestarsreader.model.http.HttpServiceUtil;

import rx.Observable;
import rx.Subscriber;

public class AddBroseHistoryEntity extends BaseEntity  {
    /**资源类型*/
    private String resourceType;
    /**资源标识*/
    private String resourceId;
    /**访问用户ID*/
    private String accessUserId;
    private Subscriber subscriber;
    /**
     * Arguments come in resourceId, resourceType, accessUserId order, the reverse of the order
     * getObservable passes them on, so callers must follow this signature.
     */
    public AddBroseHistoryEntity(Subscriber subscriber,  String resourceId,String resourceType,String accessUserId) {
        this.subscriber = subscriber;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.accessUserId = accessUserId;
    }
    @Override
    public Observable getObservable(HttpServiceUtil retrofitBean) {
        return retrofitBean.addBrowseHistory(accessUserId,resourceType,resourceId);
    }

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }
}
