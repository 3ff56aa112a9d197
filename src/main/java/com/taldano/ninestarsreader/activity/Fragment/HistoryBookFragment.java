/*
 * Shows previously viewed books in a grid, and a tap opens BookDetailActivity for the chosen book.
 * onCreateView asks HistoryBookPresenter for the books, and the presenter delivers them to
 * setBooks, which builds a CommonAdapter over that same list. The fragment registers with EventBus
 * while its view is created and unregisters in onDestroy. In between, a ClearEvent of type "book"
 * empties both the presenter's store and the list on screen.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.BookDetailActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.event.ClearEvent;
import com.taldano.ninestarsreader.presenter.HistoryBookPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.HistoryBookView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * descript : 历史书籍
 */

public class HistoryBookFragment extends BaseFragment<HistoryBookView,HistoryBookPresenter> implements HistoryBookView {
    private View mView;
    private CommonAdapter<BookSelf> adapter;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;

    /**
     * Replaced by the presenter's list in setBooks. The adapter then holds the same reference, so
     * clearing mList empties the grid.
     */
    private List<BookSelf> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView==null){
            mView = inflater.inflate(R.layout.history_book,container,false);
        }
        ButterKnife.bind(this,mView);

        // The guard matters because onCreateView can run more than once, and EventBus throws when
        // an already-registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Each view creation requests the books again; they arrive in setBooks.
        mPresenter.setBooks();
        return mView;
    }

    @Override
    public HistoryBookPresenter initPresenter() {
        return new HistoryBookPresenter();
    }

    @Override
    public void setBooks(final List<BookSelf> mDatas) {
        mList = mDatas;
        InitRecyclerView.initStaggered(3,mRecycleView);

        adapter = new CommonAdapter<BookSelf>(getActivity(),R.layout.book_item,mList) {
            @Override
            public void convert(ViewHolder holder, BookSelf book, int position) {
                holder.setText(R.id.textName,book.getName());
                // Each card shows the book's name and the cover value taken from
                // getCoverImageFile.
                holder.setImageResource(R.id.imageViewBook,book.getCoverImageFile());
            }
        };

        mRecycleView.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // mDatas is the same object as mList, so position matches what the adapter draws.
                BookDetailActivity.actionStart(getActivity(),view,mDatas.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Subscribe
    public void clear(ClearEvent event){
        // Only ClearEvents whose type is "book" are acted on; all others are ignored. This method
        // uses the adapter, which exists only after setBooks has run.
        if ("book".equals(event.type)){
            mPresenter.clear();
            mList.clear();
            // Child views are dropped at once, and notifyDataSetChanged then rebinds against the
            // now-empty shared list.
            mRecycleView.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryBook");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryBook");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreateView, so a fragment that never registered does
        // not call unregister.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
