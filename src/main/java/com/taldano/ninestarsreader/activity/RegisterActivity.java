/*
 * Registration screen where the user enters a phone number, password and verification code. Clicks
 * are passed to RegisterPresenter, which reads the fields back through the RegisterView getters
 * and replies through showMessage and startIntent. A code request is gated by a local phone-number
 * check, while the register button goes straight to the presenter. On Lollipop and later the
 * window fades in and out over 500 ms, and Umeng page tracking runs between resume and pause.
 */
package com.taldano.ninestarsreader.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.transition.Fade;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.RegisterPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.view.RegisterView;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter>
        implements RegisterView {

    @BindView(R.id.editTextUsername)
    EditText mEditTextUsername;
    @BindView(R.id.editTextPassword)
    EditText mEditTextPassword;
    @BindView(R.id.editTextAuthCode)
    EditText mEditTextAuthCode;
    @BindView(R.id.showTextView)
    TextView mShowTextView;
    @BindView(R.id.registerButton)
    ImageButton mRegisterButton;
    @BindView(R.id.getCodeTextView)
    TextView mGetCodeTextView;
    @BindView(R.id.registerTextView)
    TextView mRegisterTextView;

    private String organizationId;

    /**
     * The translucent status flag is set unconditionally, which needs KitKat, hence the
     * annotation. The fade transitions are added only on Lollipop and later.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Fade().setDuration(500));
            getWindow().setEnterTransition(new Fade().setDuration(500));
        }

        setContentView(R.layout.register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.showTextView, R.id.getCodeTextView, R.id.registerButton})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.showTextView:
                mPresenter.showPassword(mShowTextView, mEditTextPassword);
                break;
            case R.id.getCodeTextView:
                // A code is requested only after checkPhone accepts the number, so an invalid
                // entry never reaches the presenter.
                if (checkPhone()) {
                    mPresenter.getCode();
                }
                break;
            case R.id.registerButton:
                // No local validation happens here; the presenter pulls username, password and
                // code through the getters.
                mPresenter.registerButtonClick();
                break;
        }

    }

    /**
     * Returns true only for a non-empty input that matches isMobile. The empty check runs first so
     * that a blank field gets its own toast rather than the invalid-number one.
     */
    private boolean checkPhone() {
        boolean canGoOn = false;
        if ("".equals(mEditTextUsername.getText().toString())) {
            CustomToast.setToast("请先输入手机号");
        } else if (isMobile(mEditTextUsername.getText().toString())) {
            canGoOn = true;
        } else {
            CustomToast.setToast("请输入正确的手机号");
        }
        return canGoOn;
    }

    /**
     * Performs a whole-string match, so spaces or a leading country prefix fail. For example,
     * 13812345678 passes, while 12812345678 fails on its second digit.
     */
    public static boolean isMobile(String number) {
        // 11 digits starting with 13, 14, 15, 17 or 18
        String num = "[1][34578]\\d{9}";
        return number.matches(num);
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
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
    public String getAuthCode() {
        return mEditTextAuthCode.getText().toString();
    }

    /**
     * Both loading callbacks have no effect, so nothing is shown while the presenter works.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Uses a plain Toast with this activity as context, whereas checkPhone shows its messages
     * through CustomToast.
     */
    @Override
    public void showMessage(String name) {
        Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startIntent(Class<?> name) {
        // Starts the given activity class without extras.
        startActivity(new Intent(this, name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Register");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Register");
        MobclickAgent.onPause(this);
    }
}
