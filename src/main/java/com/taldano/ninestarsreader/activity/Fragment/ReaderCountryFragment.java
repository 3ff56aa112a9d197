/*
 * Hosts a three-page ViewPager with one RLoadView tab per page and a search button. The tab
 * highlight is a progress value: clear() sets all three tabs to 0, then the active tab is set to
 * 1. That happens either directly from a tab tap or from the page-change listener after a swipe.
 * The search button maps the current page index to a type string and opens SearchActivity with it.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.MyFragmentAdapter;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.SearchActivity;
import com.taldano.ninestarsreader.presenter.ReaderCountryPresenter;
import com.taldano.ninestarsreader.util.RLoadView;
import com.taldano.ninestarsreader.view.ReaderCountryView;

import java.util.ArrayList;
import java.util.List;

public class ReaderCountryFragment extends BaseFragment<ReaderCountryView, ReaderCountryPresenter> implements ReaderCountryView {
    @BindView(R.id.readerBook)
    RLoadView readerBook;
    @BindView(R.id.readerNewspaper)
    RLoadView readerNewspaper;
    @BindView(R.id.readerMagazine)
    RLoadView readerMagazine;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.searchButton)  // 搜索按钮
    ImageButton mSearchButton;

    private View mView;
    /**
     * Set just before each search from the current page. If the index is outside 0–2, the previous
     * value is passed on, which is null before the first search.
     */
    private String type = null;
    private List<RLoadView> mTabs = new ArrayList<>();
    private boolean flag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.readercountry_fragment, container, false);
        ButterKnife.bind(this, mView);
        // initData stores the bound views, so it has to run after ButterKnife.bind; before that
        // the fields are null.
        initData();
        // Uses the child fragment manager, so the page fragments are nested in this fragment. The
        // page count 3 matches the three tabs and the 0–2 cases in the switches below.
        mViewpager.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), 3));
        mViewpager.setCurrentItem(0);
        // The page-change listener is attached only later, in initEvents, so the first tab is
        // highlighted here by hand.
        readerBook.setProgress(1f);
        initEvents();
        return mView;
    }

    @Override
    public ReaderCountryPresenter initPresenter() {
        return new ReaderCountryPresenter();
    }

    @OnClick({R.id.readerBook, R.id.readerNewspaper, R.id.readerMagazine, R.id.searchButton})
    public void onClick(View view) {
        // A tab tap moves the pager and sets the highlight itself. When the page actually changes,
        // onPageSelected repeats clear and highlight with the same result.
        switch (view.getId()) {
            case R.id.readerBook:
                flag = true;
                mViewpager.setCurrentItem(0);
                clear();
                readerBook.setProgress(1f);
                break;
            case R.id.readerNewspaper:
                flag = true;
                mViewpager.setCurrentItem(1);
                clear();
                readerNewspaper.setProgress(1f);
                break;
            case R.id.readerMagazine:
                flag = true;
                mViewpager.setCurrentItem(2);
                clear();
                readerMagazine.setProgress(1f);
                break;
            case R.id.searchButton:  // 搜索
                // Maps the page index to a search type: 0 gives "book", 1 gives "newspaper", 2
                // gives "magazine".
                switch (mViewpager.getCurrentItem()) {
                    case 0:
                        type = "book";
                        break;
                    case 1:
                        type = "newspaper";
                        break;
                    case 2:
                        type = "magazine";
                        break;
                }
                SearchActivity.actionStart(getActivity(), type, mSearchButton);
                break;
        }
    }

    /**
     * ViewPager滑动事件
     */
    private void initEvents() {
        // setOnPageChangeListener replaces any earlier listener, so this one alone reacts to page
        // changes.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Holds the last selected position inside the listener object; only onPageSelected
            // writes it.
            int endPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                endPosition = position;

                // Uses the same mapping as the tab taps: page 0 lights readerBook, 1 lights
                // readerNewspaper, 2 lights readerMagazine. Any other index leaves the highlights
                // as they were.
                switch (endPosition) {
                    case 0:
                        clear();
                        readerBook.setProgress(1f);
                        break;
                    case 1:
                        clear();
                        readerNewspaper.setProgress(1f);
                        break;
                    case 2:
                        clear();
                        readerMagazine.setProgress(1f);
                        break;
                    default:
                        break;
                }
                Log.i("endPosition == ", String.valueOf(endPosition));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    flag = false;
                }
            }
        });
    }

    private void initData() {
        mTabs.add(readerBook);
        mTabs.add(readerNewspaper);
        mTabs.add(readerMagazine);
    }

    /**
     * 滑动以后更换颜色
     */
    private void clear() {
        // Runs before every highlight, so exactly one tab ends with progress 1.
        readerBook.setProgress(0f);
        readerNewspaper.setProgress(0f);
        readerMagazine.setProgress(0f);
    }
}
