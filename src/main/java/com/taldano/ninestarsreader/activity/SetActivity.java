/*
 * Settings screen. A switch stores the Wi-Fi download preference, a row shows and clears the app
 * cache, and other rows open feedback (login required), about, or log the user out. Login state is
 * read from UserInfo.getUserId(), where an empty id counts as logged out and hides the logout row.
 * Page visits are reported to the analytics agent in onResume and onPause.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.SetPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.DataCleanUtil;
import com.taldano.ninestarsreader.util.SingletonApplication;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.SetView;
import com.umeng.analytics.MobclickAgent;

public class SetActivity extends BaseActivity<SetView, SetPresenter> implements SetView {

    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.switchDownload)
    Switch switchDownload;
    @BindView(R.id.qinglihuancun)
    TextView qinglihuancun;
    @BindView(R.id.feedBck)
    TextView feedBck;
    @BindView(R.id.aboutUs)
    TextView aboutUs;
    @BindView(R.id.cacheTextView)
    TextView cacheTextView;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.close)
    ImageButton close;


    public static void actionStart(Activity activity, String data) {
        Intent intent = new Intent(activity, SetActivity.class);
        intent.putExtra("param", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The listener is attached before setChecked below, so restoring the stored state may fire
        // it once and write the same value back.
        switchDownload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    UserInfo.setWifiBoolean(SetActivity.this, "wifi", true);
                } else {
                    UserInfo.setWifiBoolean(SetActivity.this, "wifi", false);
                }
            }
        });
        switchDownload.setChecked(UserInfo.getWIFIBoolean(this, "wifi"));
        getCacheData();
        // An empty user id means no one is logged in, so the logout row is hidden.
        if ("".equals(UserInfo.getUserId())) {
            logout.setVisibility(View.GONE);
        } else {
            logout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SetPresenter initPresenter() {
        return new SetPresenter();
    }


    @OnClick({R.id.feedBck, R.id.aboutUs, R.id.logout, R.id.qinglihuancun, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qinglihuancun:
                DataCleanUtil.clearAllCache(this);
                try {
                    // The label is set to "0.00MB" directly instead of measuring the cache again
                    // after clearing.
                    cacheTextView.setText("0.00MB");
                    Toast.makeText(this, "缓存清理成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.feedBck:
                // Feedback needs a logged-in user. Otherwise a dialog is shown whose positive
                // button opens the login screen and whose negative button does nothing.
                if ("".equals(UserInfo.getUserId())) {
                    AlertDialogUtil alertDialogUtil = new AlertDialogUtil();
                    alertDialogUtil.showDialog(SetActivity.this);
                    alertDialogUtil.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(SetActivity.this, "");
                        }

                        @Override
                        public void NegativeClick() {

                        }

                    });
                } else {
                    startActivity(new Intent(this, FeedBackActivity.class));
                }
                break;
            case R.id.aboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.logout:
                // Logout clears every entry in the user preferences. apply updates the in-memory
                // values at once and writes to disk asynchronously.
                SharedPreferences sharedPreferences = SingletonApplication.getUserPreferences();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                CustomToast.setToast("已退出当前账号");
                break;
            // Close finishes the screen and falls through to default, which only breaks.
            case R.id.close:

                finish();
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here pair with the page end and pause in onPause for analytics
        // tracking.
        MobclickAgent.onPageStart("Set");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Set");
        MobclickAgent.onPause(this);
    }

    /**
     * Shows the size string computed by DataCleanUtil; if computing it throws, the label keeps its
     * layout text.
     */
    private void getCacheData() {
        try {
            String totalCacheSize = DataCleanUtil.getTotalCacheSize(this);
            cacheTextView.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
