/*
 * Wraps one page of comments taken from the server's list reply.
 */
package com.taldano.ninestarsreader.model.response;

import com.google.gson.annotations.SerializedName;
import com.taldano.ninestarsreader.model.bean.Comment;

import java.util.List;

/**
 * A page of comments.
 */
public class CommentResponse {

    /**
     * The JSON key "items" fills comments; without that key the list stays null.
     */
    @SerializedName("items")
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
