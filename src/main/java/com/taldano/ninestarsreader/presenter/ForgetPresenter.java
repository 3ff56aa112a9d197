/*
 * Drives the password reset screen. It checks the form through a ForgetView, asks UserManager to
 * send a code for the username and to set the new password, and toggles password visibility. Both
 * HttpListener fields are created with the presenter and reused on every call. A successful reset
 * moves to LoginActivity.
 */
package com.taldano.ninestarsreader.presenter;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.model.listener.HttpListener;
import com.taldano.ninestarsreader.model.manager.UserManager;
import com.taldano.ninestarsreader.view.ForgetView;

public class ForgetPresenter extends BasePresenter<ForgetView> {

    UserManager userManager = UserManager.getInstance();

    public void forgetButtonClick() {
        // The username is checked before the password, and an empty value for either shows a
        // prompt and sends nothing.
        if("".equals(mView.getUsername())) {
            mView.showMessage("请输入用户名");
            return;
        }
        if("".equals(mView.getPassword())) {
            mView.showMessage("请输入密码");
            return;
        }
        userManager.forget(httpListener, mView.getUsername(), mView.getPassword(), mView.getAuthCode());
    }

    HttpListener httpListener = new HttpListener<String>() {

        @Override
        public void onNext(String s) {
            mView.showMessage("密码修改成功");
            mView.startIntent(LoginActivity.class);
        }

        @Override
        public void onError(String msg) {
            mView.showMessage(msg);
        }
    };


    public void showPassword(TextView show, EditText password) {
        // The label's own text holds the toggle state. The word it shows decides which input type
        // to switch to, and the label is then flipped to the other word.
        if ("显示".equals(show.getText().toString())) {
            show.setText("隐藏");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            show.setText("显示");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        String mPassWord = password.getText().toString();
        // Puts the cursor at the end of the typed text after the input type changes.
        password.setSelection(mPassWord.length());

    }

    HttpListener getCodeListener = new HttpListener<String>() {
        @Override
        public void onNext(String s) {
            mView.showMessage("验证码发送成功");
        }

        @Override
        public void onError(String msg) {
            mView.showMessage("验证码获取失败,请重新获取");
        }
    };
    public void getCode() {
        userManager.getForgetCode(getCodeListener, mView.getUsername());
    }
}
