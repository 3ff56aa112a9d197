/*
 * Shows the user's newspaper shelf in a three-column grid, opens a paper's reader on tap, and
 * supports a delete mode. When the fragment is visible, it loads local newspapers if
 * GetNetworkType returns an empty string, or else asks the presenter to sync over the network. The
 * presenter then calls showProgress, hideProgress and setBookSelf. A long press turns on the
 * adapter's flag and shows "complete", and tapping that label turns it off. Deletes go through the
 * presenter, which confirms them with showDialog.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.BookSelfAdapter;
import com.taldano.ninestarsreader.Interface.DeleteListener;
import com.taldano.ninestarsreader.Interface.OnClickListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.presenter.NewspaperSelfPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetNetUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.NewspaperSelfView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class NewspaperFragment extends BaseFragment<NewspaperSelfView, NewspaperSelfPresenter> implements
        NewspaperSelfView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.noneTextView)
    TextView noneTextView;
    @BindView(R.id.complete)
    TextView completeTextView;
    private View mView;
    private BookSelfAdapter adapter;
    private final String NEWSPAPER="5";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.newspaperself, container, false);
        ButterKnife.bind(this, mView);
        // The grid layout is set here and again in setBookSelf, so the list gets three staggered
        // columns before any data arrives.
        InitRecyclerView.initStaggered(3, recyclerView);
        return mView;
    }
    @Override
    public NewspaperSelfPresenter initPresenter() {
        return new NewspaperSelfPresenter();
    }

    @OnClick(R.id.complete)
    public void onClick() {
        // The adapter must already exist from setBookSelf before the "complete" label can be
        // tapped.
        adapter.flag=false;
        adapter.notifyDataSetChanged();
        completeTextView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(String type) {
        progress.setVisibility(View.GONE);
        // Only "success" hides the empty-state text, and any other type shows it.
        if ("success".equals(type)){
            noneTextView.setVisibility(View.GONE);
        }else {
            noneTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setBookSelf(final List<BookSelf> list,final String type) {
        InitRecyclerView.initStaggered(3, recyclerView);
        // Unlike the magazine shelf, the adapter gets the type passed in by the presenter.
        adapter = new BookSelfAdapter(list,type);
        adapter.setDeleteListener(new DeleteListener() {
            @Override
            public void delete(String id, String name, String type) {
                mPresenter.delete(id);
            }
        });
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onItemListener(int pos, View view) {
                BookSelf bookSelf=list.get(pos);
                // Tapping an item opens it by paperId, looking up the BookSelf at the tapped
                // position in the list the adapter was built on.
                NewspaperActivity.actionStart(getActivity(),view,bookSelf.getPaperId(),"");

            }

            @Override
            public void onItemLongListener() {
                // Rebinding every item with flag set switches the whole grid into delete mode.
                adapter.flag =true;
                adapter.notifyDataSetChanged();
                completeTextView.setVisibility(View.VISIBLE);
            }
        });
        // Removals animate for 300 ms, and every bind scales in over 200 ms with a 0.5 overshoot,
        // since setFirstOnly is false.
        recyclerView.setItemAnimator(new LandingAnimator());
        recyclerView.getItemAnimator().setRemoveDuration(300);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(200);
        animationAdapter.setInterpolator(new OvershootInterpolator(0.5f));
        recyclerView.setAdapter(animationAdapter);

    }

    @Override
    public void showDialog() {
        CustomToast.setToast("删除成功!");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() keeps an early hint from loading before the view exists, and
        // onActivityCreated handles a fragment that starts out visible.
        if (isVisibleToUser && isVisible()) {//fragment可见时
            //在此方法中进行数据加载
            if ("".equals(GetNetUtil.GetNetworkType(getActivity()))){
                mPresenter.getLocalNewspapers();
            }else {
                mPresenter.syncNet();
            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This repeats the network check from setUserVisibleHint: it loads locally when no network
        // type is reported and syncs otherwise.
        if (getUserVisibleHint()) {//是否可见
             //在此方法中进行数据加载
            if ("".equals(GetNetUtil.GetNetworkType(getActivity()))){
                mPresenter.getLocalNewspapers();
            }else {
                mPresenter.syncNet();
            }
        }
    }

}
