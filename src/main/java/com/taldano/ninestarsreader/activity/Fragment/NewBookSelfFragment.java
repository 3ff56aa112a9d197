/*
 * Inflates the shelf layout and fills its ViewPager from a pager adapter. BaseFragment creates and
 * attaches the presenter before this view exists.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldano.ninestarsreader.Adapter.holder.BookSelfFragmentPagerAdapter;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.presenter.BookSelfBookPresenter;
import com.taldano.ninestarsreader.view.BookSelfBookView;

/**
 * The shelf tab: the book, newspaper and magazine shelves on three pages.
 */
public class NewBookSelfFragment extends BaseFragment<BookSelfBookView, BookSelfBookPresenter> implements BookSelfBookView {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newbookself_fragment, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager is used because the pager's pages live inside this fragment,
        // so they follow its lifecycle rather than the activity's.
        viewPager.setAdapter(new BookSelfFragmentPagerAdapter(getChildFragmentManager()));
        return view;
    }

    @Override
    public BookSelfBookPresenter initPresenter() {
        return new BookSelfBookPresenter();
    }
}
