/*
 * Sends a new avatar id for the current user and, on success, rewrites the cached user profile in
 * the "user" shared preferences from the server's reply. The view receives "success" or "false"
 * through showDialog.
 */
package com.taldano.ninestarsreader.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.UserResponse;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.ChangePhotoView;

public class ChangePhotoPresenter extends BasePresenter<ChangePhotoView> {

    UserManager userManager = UserManager.getInstance();

    public void updateUserPhoto(String id) {
        userManager.updateUserPhoto(new HttpListener<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Every profile field is rewritten from the response, not just the photo, so the
                // stored profile matches the server copy. apply() writes in the background, so the
                // dialog does not wait for the save.
                final SharedPreferences.Editor sp = SingletonApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                sp.putString("id", userResponse.getId());
                sp.putString("username", userResponse.getUserName());
                sp.putString("userCode", userResponse.getUserCode());
                sp.putString("organizationId", userResponse.getOrganizationId());
                sp.putString("organizationName", userResponse.getOrganizationName());
                sp.putString("photo", userResponse.getAvatarId());
                sp.apply();
                mView.showDialog("success");
            }

            @Override
            public void onError(String msg) {
                mView.showDialog("false");
            }
        }, UserInfo.getUserId(), id);
    }
}
