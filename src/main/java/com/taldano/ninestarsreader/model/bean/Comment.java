package com.taldano.ninestarsreader.model.bean;

/**
 * One comment on a resource. score is out of ten, fabulous is the like count, avatarId picks
 * one of the eight avatars, and praiseUsers tells whether the current user has liked it.
 */
public class Comment {

    private String id;
    private String userName;
    private String commentContent;
    private String commentTime;
    private int score;
    private int fabulous;
    private int avatarId;
    private boolean praiseUsers;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getScore() {
        return score;
    }

    public int getFabulous() {
        return fabulous;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public boolean isPraiseUsers() {
        return praiseUsers;
    }
}
