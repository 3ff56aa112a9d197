/*
 * Shows a pager of full-screen guide images with a row of dot indicators that follows the current
 * page. onCreate builds one dot per entry of PAGES and marks the first as selected. It then
 * installs an adapter that creates an ImageView per page on demand, and a listener that reselects
 * the dots on each page change. onClick stores a "first_open" flag through UserInfo, opens
 * RootActivity and finishes this screen so back does not return to it.
 */
package com.taldano.ninestarsreader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.util.UserInfo;

/**
 * The guide shown on the first start: swipeable pages with a dot per page. Its button stores
 * first_open, so later starts go straight to RootActivity.
 */
public class WelcomeGuideActivity extends Activity {
    /**
     * Drawable ids in display order; the array's length sets both the page count and the number of
     * dots, which keeps them in step.
     */
    private static final int[] PAGES = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.startReadButton)
    ImageButton startReadButton;
    @BindView(R.id.ll)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        ButterKnife.bind(this);
        for (int i = 0; i < PAGES.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.shape_guide_dot);
            dot.setPadding(8, 0, 8, 0);
            // Only the first dot starts selected, matching the pager's initial page 0.
            dot.setSelected(i == 0);
            linearLayout.addView(dot);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own ImageView, and instantiateItem returns that view as the key
                // object, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(WelcomeGuideActivity.this);
                // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager has moved away from, so only pages near the current one
                // stay in the container.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selects exactly the dot at the new position; moving to position 2, for example,
                // selects the third dot and clears the other two.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    linearLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public void onClick() {
        // The flag is stored before RootActivity starts, and finish then removes this screen from
        // the back stack.
        UserInfo.setBoolean(this, "first_open", true);
        startActivity(new Intent(this, RootActivity.class));
        finish();
    }
}
