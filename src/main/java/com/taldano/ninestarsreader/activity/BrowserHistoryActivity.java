/*
 * Hosts three history pages in a ViewPager and turns the clear button into an EventBus post, so
 * the page fragments do the clearing themselves. The event type is taken from TYPES by the pager's
 * current index.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.taldano.ninestarsreader.Adapter.MyFragmentPagerAdapter;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.event.ClearEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Browsing history: books, newspapers and magazines on three pages. Clear empties the page shown
 * through a ClearEvent of its type.
 */
public class BrowserHistoryActivity extends FragmentActivity {
    /**
     * Clear event types by page, in MyFragmentPagerAdapter's order.
     */
    private static final String[] TYPES = {"book", "newspaper", "magazine"};
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Starts this screen from the given activity, with data in the "param" extra.
     */
    public static void actionStart(Activity activity, String data) {
        Intent intent = new Intent(activity, BrowserHistoryActivity.class);
        intent.putExtra("param", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.browser_history);
        ButterKnife.bind(this);
        // The adapter takes the support fragment manager, which is available because this screen
        // extends FragmentActivity.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
    }

    @OnClick({R.id.relativeBack, R.id.clearTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                finish();
                break;
            case R.id.clearTextView:
                // For example, on the second page getCurrentItem is 1, so a ClearEvent for
                // "newspaper" is posted to whichever subscribers are registered.
                EventBus.getDefault().post(new ClearEvent(TYPES[mViewPager.getCurrentItem()]));
                break;
        }
    }
}
