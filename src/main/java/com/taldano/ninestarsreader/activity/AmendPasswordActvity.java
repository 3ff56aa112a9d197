/*
 * Screen for changing the account password. It reads the old password and a new one typed twice,
 * and hands them to its presenter only when both new entries match. The presenter reports back
 * through showToast, which turns a result string into a message. Resume and pause record page
 * views with MobclickAgent.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.AmendPasswordVPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.TitleLayout;
import com.taldano.ninestarsreader.view.AmendPasswordView;
import com.umeng.analytics.MobclickAgent;

public class AmendPasswordActvity extends BaseActivity<AmendPasswordView, AmendPasswordVPresenter> implements AmendPasswordView{

    @BindView(R.id.title)
    TitleLayout mTitle;
    @BindView(R.id.button)
    ImageButton button;
    @BindView(R.id.editTextNewPassword)
    EditText editTextNewPassword;
    @BindView(R.id.editTextNewPasswordTwo)
    EditText editTextNewPasswordTwo;
    @BindView(R.id.editOldPassword)
    EditText editOldPassword;

    /**
     * Starts this screen from another activity, passing the data under the extra key "param".
     */
    public static void actionStart(Activity activity, String data) {
        Intent intent = new Intent(activity, AmendPasswordActvity.class);
        intent.putExtra("param", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amendpassword);
        ButterKnife.bind(this);
        mTitle.setText("修改密码");
    }

    @Override
    public AmendPasswordVPresenter initPresenter() {
        return new AmendPasswordVPresenter();
    }

    /**
     * Compares the two new entries as exact strings. For example, "abc" and "abc " differ, so
     * nothing is sent and a mismatch toast appears. When they match, amendPassword receives the
     * new password first and the old one second.
     */
    @OnClick(R.id.button)
    public void onClick() {
        if (editTextNewPassword.getText().toString().equals(editTextNewPasswordTwo.getText().toString())) {
            mPresenter.amendPassword(editTextNewPassword.getText().toString(), editOldPassword.getText().toString());
        } else {
            CustomToast.setToast("密码不一致，请重新输入");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AmendPassword");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AmendPassword");
        MobclickAgent.onPause(this);
    }

    /**
     * Only "success" and "false" show a message; any other string is ignored.
     */
    @Override
    public void showToast(String type) {
        switch (type){
            case "success":
                CustomToast.setToast("密码修改成功");
                break;
            case "false":
                CustomToast.setToast("密码修改失败");
                break;
        }
    }
}
