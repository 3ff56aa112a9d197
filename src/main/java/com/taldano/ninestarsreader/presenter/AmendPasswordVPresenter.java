/*
 * Sends a password change for the stored user id through UserManager and reports the outcome to
 * the view as a "success" or "false" toast.
 */
package com.taldano.ninestarsreader.presenter;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.UserResponse;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.AmendPasswordView;

public class AmendPasswordVPresenter extends BasePresenter<AmendPasswordView> {

    UserManager manager = UserManager.getInstance();

    /**
     * The manager receives the user id, then the new password, then the old one; both callbacks
     * use mView directly, so the view must stay attached until the reply arrives.
     */
    public void amendPassword(String password, String old) {

        manager.amendPassword(new HttpListener<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                mView.showToast("success");
            }

            @Override
            public void onError(String msg) {
                mView.showToast("false");
            }
        }, UserInfo.getUserId(), password, old);
    }
}
