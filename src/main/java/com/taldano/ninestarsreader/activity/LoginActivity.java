/*
 * Gathers a username and password for a presenter that performs the login and then calls back
 * through showMessage or startIntent. The screen itself only handles the show-password toggle and
 * routes the register and forgot links to their activities. It also reports page visits to Umeng
 * analytics between onResume and onPause.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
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
import com.taldano.ninestarsreader.presenter.LoginPresenter;
import com.taldano.ninestarsreader.view.LoginView;
import com.umeng.analytics.MobclickAgent;

/**
 * Login screen, opened from every login prompt. It also leads to registration and to the
 * forgotten-password screen.
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.editTextUsername)
    EditText mEditTextUsername;
    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.showTextView)
    TextView mShowTextView;

    /**
     * Starts the login screen from the given activity, with data in the "param" extra.
     */
    public static void actionStart(Activity activity, String data) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("param", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.showTextView, R.id.loginButton, R.id.registerTextView, R.id.forgetTextView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.showTextView:
                mPresenter.showPassword(mShowTextView, mEditTextPassword);
                break;
            case R.id.loginButton:
                // The presenter gets this activity directly as well as through its attached view.
                mPresenter.loginButtonClick(this);
                break;
            case R.id.registerTextView:
                // The register and forgot screens are started without finish, so back returns to
                // login.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forgetTextView:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
        }
    }

    @Override
    public String getUsername() {
        return mEditTextUsername.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEditTextPassword.getText().toString();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the login screen for the next one.
     */
    @Override
    public void startIntent(Class<?> clz) {
        startActivity(new Intent(this, clz));
        // finish removes login from the back stack, so back from the next screen does not return
        // here.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The named page start pairs with the onPageEnd in onPause, and Umeng times the page
        // between the two calls.
        MobclickAgent.onPageStart("Login");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end comes before onPause, the reverse of the order in onResume, so the page
        // interval sits inside the session.
        MobclickAgent.onPageEnd("Login");
        MobclickAgent.onPause(this);
    }
}
