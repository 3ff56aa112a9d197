/*
 * Drives the registration screen: it checks that username and password are filled, then sends them
 * with the auth code to UserManager and opens LoginActivity on success. It also toggles password
 * visibility and requests a verification code for the entered username. Server error messages are
 * shown to the user as received.
 */
package com.taldano.ninestarsreader.presenter;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.util.L;
import com.taldano.ninestarsreader.view.RegisterView;

/**
 * Description ：注册页的Presenter
 */

public class RegisterPresenter extends BasePresenter<RegisterView> {
    UserManager userManager = UserManager.getInstance();

    /**
     * 注册按钮的点击事件
     */
    public void registerButtonClick() {
        // The two checks run independently, so with both fields empty two messages are shown in
        // turn. Registration starts only when both fields are non-empty.
        if ("".equals(mView.getUsername())) {
            mView.showMessage("请输入用户名");
        }
        if ("".equals(mView.getPassword())) {
            mView.showMessage("请输入密码");
        }
        if (!"".equals(mView.getUsername()) && !"".equals(mView.getPassword())) {
            userManager.register(httpListener, mView.getUsername(), mView.getPassword(),mView.getAuthCode(),"");
        }
    }

    /**
     * A single listener object created with the presenter and reused by every register click. Its
     * callbacks use mView without a null check.
     */
    HttpListener httpListener = new HttpListener<String>() {
        @Override
        public void onNext(String s) {
            mView.startIntent(LoginActivity.class);
        }

        @Override
        public void onError(String message) {
            L.i("RegisterPresenter", message);
            mView.showMessage(message);
        }
    };

    /**
     * 明文还是密文的点击事件
     */
    public void showPassword(TextView button, EditText passWord) {
        //明文和密文
        if ("显示".equals(button.getText().toString())) {
            // The button text doubles as the state: "显示" means the password is currently masked,
            // so this branch unmasks it.
            button.setText("隐藏");
            passWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            button.setText("显示");
            // Combining TYPE_CLASS_TEXT with the password variation masks the characters again.
            passWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        //重新设置光标位置
        String mPassWord = passWord.getText().toString();
        // Places the cursor after the last character. For an 8-character password, the selection
        // is set to index 8.
        passWord.setSelection(mPassWord.length());
    }

    /**
     * 获取验证码的点击事件
     */
    public void getCode() {
        // Sends whatever the username field holds, even an empty string, because no check is made
        // here.
        userManager.getCode(getCodeListener, mView.getUsername());
    }

    HttpListener getCodeListener = new HttpListener<String>() {
        @Override
        public void onNext(String s) {
            mView.showMessage("验证码发送成功");
        }

        @Override
        public void onError(String message) {
            mView.showMessage(message);
        }
    };
}
