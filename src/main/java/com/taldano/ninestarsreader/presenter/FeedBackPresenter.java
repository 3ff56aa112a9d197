/*
 * Sends a feedback message with the current user's id and name, plus the email, content and phone
 * given by the caller. The outcome reaches the FeedBackView through getType as the string
 * "success" or "false".
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.FeedBackView;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    UserManager userManager = UserManager.getInstance();

    public void feedBack(String email, String content, String phone) {
        userManager.feedBack(new HttpListener<String>() {
            @Override
            public void onNext(String s) {
                mView.getType("success");
            }

            @Override
            public void onError(String msg) {
                mView.getType("false");
            }
        }, UserInfo.getUserId(), UserInfo.getUserName(), email, content, phone);
    }
}
