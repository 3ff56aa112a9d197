/*
 * Launch screen that asks the presenter for a banner image while a 2000 ms timer runs. When the
 * timer fires, it opens the welcome guide or the main screen depending on the stored "first_open"
 * flag, then closes itself. The banner, if it arrives in time, only replaces the placeholder
 * image.
 */
package com.taldano.ninestarsreader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.banner;
import com.taldano.ninestarsreader.presenter.SplashPresenter;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.SplashView;

import java.util.List;

public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {
    @BindView(R.id.imageView)
    ImageView imageView;

    boolean isFirstOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (GetSDKUtil.getSDK()) {
            getWindow().setEnterTransition(new Slide().setDuration(300));
            getWindow().setExitTransition(new Slide().setDuration(300));
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        mPresenter.getImage();
        // A stored false sends the user to WelcomeGuideActivity, and true sends them to
        // RootActivity.
        isFirstOpen = UserInfo.getBoolean(SplashActivity.this, "first_open");
        // Navigation happens after 2000 ms whether or not the banner has loaded, unless the user
        // has left the splash by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (!isFirstOpen) {
                    Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, RootActivity.class);
                    startActivity(intent);
                }
                // finishAfterTransition lets the Slide exit set in onCreate play; otherwise the
                // activity just finishes.
                if (GetSDKUtil.getSDK()) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        }, 2000);
    }


    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void setBanner(List<banner> bannerList) {
        String ip = "http://reader.example:6680/app";
        String url = ip + bannerList.get(0).getImagePath();
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.qidongye)
                .into(imageView);
    }
}
