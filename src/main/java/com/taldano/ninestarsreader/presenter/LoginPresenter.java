/*
 * Drives the login screen: it checks that both fields are filled, sends the credentials through
 * the shared user manager, and on success saves the returned profile to the private "user"
 * preferences before opening the root screen. The success listener reaches those preferences
 * through the context that loginButtonClick stores, so a login can only complete after that method
 * has run. showPassword switches the password field between hidden and visible text. onDestroy
 * detaches the view, so callbacks that arrive later skip their view calls.
 */
package com.taldano.ninestarsreader.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.RootActivity;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.model.response.UserResponse;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.LoginView;

/**
 * 登录界面的逻辑
 */

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Set only by loginButtonClick. The success callback reads it to open the preferences.
     */
    private Context context;

    UserManager userManager = UserManager.getInstance();
    /**
     * One listener object is reused for every login attempt this presenter sends.
     */
    HttpListener httpListener = new HttpListener<UserResponse>() {
        @Override
        public void onNext(UserResponse userResponse) {
            // Keys written here are read back elsewhere; MorePresenter's constructor, for example,
            // reads organizationId and id. apply() updates the in-memory values at once and writes
            // to disk in the background.
            SharedPreferences preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("id", userResponse.getId());
            editor.putString("username", userResponse.getUserName());
            editor.putString("userCode", userResponse.getUserCode());
            editor.putString("organizationId", userResponse.getOrganizationId());
            editor.putString("organizationName", userResponse.getOrganizationName());
            editor.putString("photo",userResponse.getAvatarId());
            editor.apply();
            if (mView != null) {
                mView.startIntent(RootActivity.class);
            }
        }

        @Override
        public void onError(String error) {
            if (mView != null) {
                // Every failure shows the same wrong-credentials message, whatever its cause; the
                // raw error text is only logged.
                mView.showMessage("用户名或密码错误");
            }
            L.i("Login", error);
        }
    };

    /**
     * 点击显示后的动作
     *
     * @param textView 要改变的Button
     */
    public void showPassword(TextView textView, EditText editText) {
        // The button label itself holds the state: "显示" means the password is currently hidden, so
        // the click reveals it.
        if ("显示".equals(textView.getText().toString())) {
            textView.setText("隐藏");
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            textView.setText("显示");
            editText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        String mPassWord = editText.getText().toString();
        // Changing the input type can move the cursor, so it is put back after the last character.
        editText.setSelection(mPassWord.length());
    }

    /**
     * 按钮点击后的动作
     *
     * @param context Context
     */
    public void loginButtonClick(Context context) {
        this.context = context;
        // The two emptiness checks run independently, so an empty username and an empty password
        // give two messages in a row. The request is sent only when neither field is empty.
        if ("".equals(mView.getUsername())) {
            mView.showMessage("请输入用户名");
        }

        if ("".equals(mView.getPassword())) {
            mView.showMessage("请输入密码");
        }

        if (!"".equals(mView.getUsername()) && !"".equals(mView.getPassword())) {
            userManager.login(httpListener, mView.getUsername(), mView.getPassword());
        }
    }

    /**
     * 清除View
     */
    public void onDestroy() {
        this.mView = null;
    }
}
