/*
 * A read-only profile of the signed-in user; every field, ids included, is text with no setter.
 */
package com.taldano.ninestarsreader.model.response;

/**
 * The signed-in user. avatarId is "1" to "8", the picture the user chose.
 */
public class UserResponse {

    private String id;
    private String userName;
    private String userCode;
    private String organizationId;
    private String organizationName;
    /**
     * Unlike Comment's int avatarId, this is a String, so parse it with Integer.parseInt before
     * any numeric use.
     */
    private String avatarId;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getAvatarId() {
        return avatarId;
    }
}
