/*
 * Loads, posts and likes comments on one item through BookManager for a CommentView. Only the list
 * load touches the view, with a progress indicator around it. sendComment and zan fire their
 * requests and ignore both outcomes, so the view is not told whether they worked and is not
 * refreshed.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.BookManager;
import com.taldano.ninestarsreader.model.response.CommentResponse;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.CommentView;

public class CommentPresenter extends BasePresenter<CommentView> {

    BookManager bookManager = BookManager.getInstance();

    public void setCommentList(String id) {
        if(mView != null) {
            mView.showProgress();
        }
        // The literal arguments are fixed, so each load sends the same request apart from the item
        // id and the user id.
        bookManager.getComment(new HttpListener<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                if (commentResponse != null) {
                    if (mView != null) {
                        mView.setComment(commentResponse.getComments());
                        mView.hideProgress("success");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if(mView != null) {
                    mView.hideProgress("false");
                }
            }
        }, "1", id, "1", "100", UserInfo.getUserId());
    }

    /**
     * number and comment are passed through unchanged, with nothing here checking them before
     * sending.
     */
    public void sendComment(String id, String number, String comment) {
        bookManager.setComment(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(String msg) {
            }
        }, UserInfo.getUserId(), id, number, comment);
    }

    public void zan(String id) {
        bookManager.setZan(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(String msg) {
            }
        }, UserInfo.getUserId(), id);
    }


}
