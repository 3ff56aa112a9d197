/*
 * Pages three fixed history tabs, for books, newspapers and magazines, each titled from mTitles.
 */
package com.taldano.ninestarsreader.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taldano.ninestarsreader.activity.Fragment.HistoryBookFragment;
import com.taldano.ninestarsreader.activity.Fragment.HistoryMagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.HistoryNewspaperFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order must match getItem: 0 is books, 1 is newspapers and 2 is magazines. The array
     * length also sets the page count, so adding a title adds a page that falls back to books.
     */
    private String[] mTitles = {"图书", "报纸", "期刊"};

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 1 ? new HistoryNewspaperFragment() :
                position == 2 ? new HistoryMagazineFragment() :
                        new HistoryBookFragment();

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }
}
