/*
 * Renames the current user through UserManager. When the server replies, the stored profile in the
 * user preferences is overwritten with the returned values before a "success" toast; a failure
 * shows "false" and leaves the preferences untouched.
 */
package com.taldano.ninestarsreader.presenter;

import android.content.SharedPreferences;

import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.UserResponse;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.AmendUserNameView;

public class AmendUserNamePresenter extends BasePresenter<AmendUserNameView> {

     UserManager userManager = UserManager.getInstance();

    public void amendName(String userName) {
        userManager.amendName(new HttpListener<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // Every profile key is rewritten from the response, and putString with a null
                // value removes that key. apply() updates the in-memory preferences at once and
                // writes them to disk in the background.
                SharedPreferences.Editor editor = UserInfo.getUserPreferences().edit();
                editor.putString("id", userResponse.getId());
                editor.putString("username", userResponse.getUserName());
                editor.putString("userCode", userResponse.getUserCode());
                editor.putString("organizationId", userResponse.getOrganizationId());
                editor.putString("organizationName", userResponse.getOrganizationName());
                editor.apply();
                mView.showToast("success");
            }

            @Override
            public void onError(String msg) {
                mView.showToast("false");
            }
        }, UserInfo.getUserCode(), UserInfo.getUserId(), userName);
    }
}
