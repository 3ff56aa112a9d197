/*
 * Supplies a pager with three fragment pages, one per shelf category, building a new fragment for
 * each requested position and taking the page count and tab titles from the same title array.
 */
package com.taldano.ninestarsreader.Adapter.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taldano.ninestarsreader.activity.Fragment.BookFragemnt;
import com.taldano.ninestarsreader.activity.Fragment.MagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.NewspaperFragment;

public class BookSelfFragmentPagerAdapter extends FragmentPagerAdapter{

    /**
     * Tab titles indexed by page position; the array length sets the page count, so its order must
     * stay in step with the branches in getItem.
     */
    private String[] mTitles;
    public BookSelfFragmentPagerAdapter(FragmentManager fm){
        super(fm);
        mTitles = new String[]{"图书","报纸","期刊"};
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if(position == 1){
            fragment = new NewspaperFragment();
        }else if(position == 2){
            fragment = new MagazineFragment();
        }else{
            fragment = new BookFragemnt();
        }
        return fragment;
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
