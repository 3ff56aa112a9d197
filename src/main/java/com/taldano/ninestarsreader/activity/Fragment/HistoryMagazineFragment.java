/*
 * Shows the magazine reading history as a three-column staggered grid and opens a magazine's
 * detail screen when an item is tapped. onCreateView registers with the default EventBus and asks
 * the presenter for the list. The presenter answers through setMagazines, which builds the
 * adapter. A ClearEvent of type "magazine" empties the list, the presenter's data and the grid,
 * and onDestroy unregisters from the bus. Resume and pause report the page start and end to
 * analytics.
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
import com.taldano.ninestarsreader.activity.MagazineDetailActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.event.ClearEvent;
import com.taldano.ninestarsreader.presenter.HistoryMagazinePresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.HistoryMagazineView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryMagazineFragment extends BaseFragment<HistoryMagazineView, HistoryMagazinePresenter> implements HistoryMagazineView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private View mView;
    private CommonAdapter<BookSelf> adapter;
    private List<BookSelf> mList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView on the same instance returns the
        // same view instead of inflating a new one; ButterKnife still rebinds the fields to it
        // each time.
        if (mView==null){
            mView = inflater.inflate(R.layout.history_magazine, container, false);
        }
        ButterKnife.bind(this,mView);
        // onCreateView can run again before onDestroy, so the check keeps the fragment from being
        // registered a second time, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.setMagazines();
        return mView;
    }
    @Override
    public HistoryMagazinePresenter initPresenter() {
        return new HistoryMagazinePresenter();
    }

    @Override
    public void setMagazines(final List<BookSelf> bookSelfs) {
        // mList becomes the presenter's list object itself, so clear() below empties that same
        // list.
        mList=bookSelfs;
        InitRecyclerView.initStaggered(3,recycleView);
        adapter = new CommonAdapter<BookSelf>(getActivity(), R.layout.book_item,mList) {
            @Override
            public void convert(ViewHolder holder, BookSelf book, int position) {
                holder.setText(R.id.textName,book.getTitle());
                // The small cover path is used only when it is non-null and non-empty; otherwise
                // the full local picture is shown.
                if (book.getLocalSmallPic()!=null&&!"".equals(book.getLocalSmallPic())){
                    holder.setImageResource(R.id.imageViewBook,book.getLocalSmallPic());
                }else {
                    holder.setImageResource(R.id.imageViewBook,book.getLocalPic());
                }
            }
        };
        recycleView.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the adapter was built on, so the tapped cell maps
                // to the BookSelf whose brand id opens the detail screen.
                MagazineDetailActivity.actionStart(getActivity(),view,bookSelfs.get(position).getBrandId(),"");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @Subscribe
    public void clear(ClearEvent event){
        // Clear events for other types, such as "newspaper", are ignored here so each history tab
        // clears only its own list.
        if ("magazine".equals(event.type)){
            mList.clear();
            mPresenter.clear();
            recycleView.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryMagazine");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryMagazine");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
