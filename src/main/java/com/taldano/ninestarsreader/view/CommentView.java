/*
 * Receives a Comment list, plus a progress pair whose hide call takes a String.
 */
package com.taldano.ninestarsreader.view;

import com.taldano.ninestarsreader.model.bean.Comment;

import java.util.List;

public interface CommentView {

    void setComment(List<Comment> commentList);

    void showProgress();

    void hideProgress(String string);
}
