package com.taldano.ninestarsreader.model.bean;

/**
 * One local bookshelf entry sent to the server to synchronise the shelf.
 */
public class SyncNet {

    private String resourceId;
    private String resourceType;
    private String userId;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
