/*
 * Shows the newspaper reading history as a three-column staggered grid, and opens a paper's reader
 * screen when it is tapped. onCreateView inflates once, registers with the default EventBus and
 * asks the presenter for data. The presenter replies through setNewspapers, which builds the
 * adapter. A ClearEvent of type "newspaper" wipes the presenter's data, the list and the grid.
 * onDestroy unregisters from the bus, and resume and pause report the page to analytics.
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
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.event.ClearEvent;
import com.taldano.ninestarsreader.presenter.HistoryNewspaperPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.HistoryNewspaperView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryNewspaperFragment extends BaseFragment<HistoryNewspaperView, HistoryNewspaperPresenter> implements HistoryNewspaperView{
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private View mView;
    private CommonAdapter<BookSelf> adapter;
    private List<BookSelf> mList=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view is returned again on later onCreateView calls rather than being
        // reinflated.
        if (mView==null){
            mView = inflater.inflate(R.layout.history_newspaper, container, false);
        }
        ButterKnife.bind(this,mView);
        // Guards against a duplicate registration when onCreateView runs again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.setNewspaper();
        return mView;
    }
    @Override
    public HistoryNewspaperPresenter initPresenter() {
        return new HistoryNewspaperPresenter();
    }

    @Override
    public void setNewspapers(final List<BookSelf> mData) {
        // mList and mData are the same list object, so clearNewspaper's mList.clear() also empties
        // the list the click handler reads.
        mList=mData;
        InitRecyclerView.initStaggered(3,mRecycleView);
        adapter = new CommonAdapter<BookSelf>(getActivity(), R.layout.reader_newspaper_item,mList) {
            @Override
            public void convert(ViewHolder holder, BookSelf newspaper, int position) {
                // The date label shows the paper's name, and the image is loaded from the latest
                // page's picture URI.
                holder.setText(R.id.textDate,newspaper.getPaperName());
                holder.setImageResource(R.id.imageViewNewspaper,newspaper.getLatestPagePicUri());
            }
        };
        mRecycleView.setAdapter(AnimationUtils.setAnimationAdapter(adapter));
        adapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                NewspaperActivity.actionStart(getActivity(),view,mData.get(position).getPaperId(),"");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
    @Subscribe
    public void clearNewspaper(ClearEvent event){
        // Only "newspaper" clear events act here; the magazine history handles "magazine".
        if("newspaper".equals(event.type)){
            mPresenter.clear();
            mList.clear();
            mRecycleView.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HistoryNewspaper");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HistoryNewspaper");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
