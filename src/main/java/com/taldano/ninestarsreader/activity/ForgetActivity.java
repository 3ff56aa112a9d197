/*
 * Collects the username, the SMS code and a new password entered twice. A presenter does the
 * sending and resetting, reading the input through the ForgetView getters. The screen checks that
 * both password fields match before handing off. The presenter reports back through showMessage
 * and moves on with startIntent, which also closes this screen.
 */
package com.taldano.ninestarsreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.ForgetPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.view.ForgetView;

/**
 * Forgotten password: an SMS code for the phone, the new password twice, then back to login.
 */
public class ForgetActivity extends BaseActivity<ForgetView, ForgetPresenter> implements ForgetView {
    @BindView(R.id.editTextUsername)
    EditText mEditTextUsername;
    @BindView(R.id.editTextAuthCode)
    EditText mEditTextAuthCode;
    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.editTextPasswordTwo)
    EditText mEditTextPasswordTwo;
    @BindView(R.id.showTextView)
    TextView mShowTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.forget);
        // Binding runs after setContentView, since ButterKnife finds the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public ForgetPresenter initPresenter() {
        return new ForgetPresenter();
    }

    @OnClick({R.id.showTextView, R.id.getCodeTextView, R.id.forgetButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showTextView:
                // Only the first password field is passed to showPassword; the repeat field is
                // left as it is.
                mPresenter.showPassword(mShowTextView, mEditTextPassword);
                break;
            case R.id.getCodeTextView:
                mPresenter.getCode();
                break;
            case R.id.forgetButton:
                // The presenter does not compare the two passwords, so the screen does.
                if (getPassword().equals(getAgainPassword())) {
                    mPresenter.forgetButtonClick();
                } else {
                    CustomToast.setToast("密码不一致，请重新输入");
                }
                break;
        }
    }

    @Override
    public String getUsername() {
        // Each getter reads its field at call time, so the presenter sees the current input.
        return mEditTextUsername.getText().toString();
    }

    @Override
    public String getAuthCode() {
        return mEditTextAuthCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEditTextPassword.getText().toString();
    }

    @Override
    public String getAgainPassword() {
        return mEditTextPasswordTwo.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startIntent(Class<?> clz) {
        startActivity(new Intent(this, clz));
        // Calling finish after starting the next screen keeps this one off the back stack.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
