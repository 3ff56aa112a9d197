/*
 * Pages reader fragments by index: 1 gives newspapers, 2 gives magazines, and any other index
 * gives books. The page count is whatever the caller passes in.
 */
package com.taldano.ninestarsreader.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.taldano.ninestarsreader.activity.Fragment.ReaderBookFragment;
import com.taldano.ninestarsreader.activity.Fragment.ReaderMagazineFragment;
import com.taldano.ninestarsreader.activity.Fragment.ReaderNewspaperFragment;

public class MyFragmentAdapter extends FragmentPagerAdapter {

    private int fragmentCount;

    public MyFragmentAdapter(FragmentManager fm, int count) {
        super(fm);
        fragmentCount = count;
    }

    @Override
    public Fragment getItem(int position) {

        // Creates a new fragment on every call. With a count above 3, indices 3 and up also get
        // the book fragment.
        return position == 1 ? new ReaderNewspaperFragment() :
                position == 2 ? new ReaderMagazineFragment() :
                        new ReaderBookFragment();

    }


    @Override
    public int getCount() {
        return fragmentCount;
    }
}
