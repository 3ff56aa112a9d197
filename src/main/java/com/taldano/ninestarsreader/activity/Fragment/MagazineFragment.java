/*
 * Shows the user's magazine shelf in a three-column grid, opens a magazine for reading on tap, and
 * offers a delete mode. Once the fragment is visible, it loads local magazines if GetNetworkType
 * returns an empty string, and otherwise asks the presenter to sync over the network. The
 * presenter then drives showProgress, hideProgress and setBookSelf. A long press turns on the
 * adapter's flag and shows the "complete" label, and tapping the label turns it off. Deletes go to
 * the presenter, which confirms them through showDialog.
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
import com.taldano.ninestarsreader.activity.ReaderActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.presenter.MagazineSelfPresenter;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetNetUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.view.MagazineSelfView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

public class MagazineFragment extends BaseFragment<MagazineSelfView, MagazineSelfPresenter> implements
        MagazineSelfView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.noneTextView)
    TextView noneTextView;
    @BindView(R.id.complete)
    TextView completeTextView;
    private BookSelfAdapter adapter;
    private View mView;
    /**
     * Given to BookSelfAdapter as its type, in place of the type argument that setBookSelf
     * receives.
     */
    private final String MAGAZINE="4";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.magazineself, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public MagazineSelfPresenter initPresenter() {
        return new MagazineSelfPresenter();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress(String type) {
        progress.setVisibility(View.GONE);
        // Any result other than "success" shows the empty-state text, and on success it stays
        // hidden.
        if ("success".equals(type)){
            noneTextView.setVisibility(View.GONE);
        }else {
            noneTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setBookSelf(final List<BookSelf> list, final String type) {
        InitRecyclerView.initStaggered(3, recyclerView);
        adapter = new BookSelfAdapter(list, MAGAZINE);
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
                // The local file name is the title joined to the issue, e.g. title "Travel" and
                // issue "12" give "Travel12".
                String fileName=bookSelf.getTitle()+bookSelf.getIssue();
                // If SelectFileUtils finds a file by that name, the reader opens it by name with
                // mode "1", using pageSize or falling back to smallSize when pageSize is null.
                if (SelectFileUtils.getFile(fileName)){
                    String size;
                    if (bookSelf.getPageSize()==null){
                        size=bookSelf.getSmallSize();
                    }else {
                        size=bookSelf.getPageSize();
                    }
                    ReaderActivity.actionStart(getActivity(),fileName,fileName,
                            size,bookSelf.getBrandId(),"1",null);
                }else {
                    // With no local file, the reader opens the stored path with mode "2", taking
                    // the full file path and page size when the path is non-empty, otherwise the
                    // small file path and small size.
                    if (bookSelf.getFilePath()!=null&&!"".equals(bookSelf.getFilePath())){
                        ReaderActivity.actionStart(getActivity(),fileName,bookSelf.getFilePath(),
                                bookSelf.getPageSize(),bookSelf.getBrandId(),"2",null);
                    }else {
                        ReaderActivity.actionStart(getActivity(),fileName,bookSelf.getSmallFilePath(),
                                bookSelf.getSmallSize(),bookSelf.getBrandId(),"2",null);
                    }

                }
            }

            @Override
            public void onItemLongListener() {
                // Setting flag and rebinding every item puts the whole grid into delete mode, and
                // the "complete" label becomes the way out.
                adapter.flag =true;
                adapter.notifyDataSetChanged();
                completeTextView.setVisibility(View.VISIBLE);
            }
        });
        // Removed items animate for 300 ms, and the scale-in wrapper animates every bind, not just
        // the first, for 200 ms with a 0.5 overshoot.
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

    @OnClick(R.id.complete)
    public void onClick() {
        // Leaving delete mode relies on adapter having been created by setBookSelf first.
        adapter.flag=false;
        adapter.notifyDataSetChanged();
        completeTextView.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stops loading before the view exists when the hint arrives early, and
        // onActivityCreated covers a fragment that is already visible when it is created.
        if (isVisibleToUser && isVisible()) {//fragment可见时
            //在此方法中进行数据加载

            if ("".equals(GetNetUtil.GetNetworkType(getActivity()))) {
                mPresenter.getLocalMagazines();
            } else {
                mPresenter.syncNet();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the same load as in setUserVisibleHint, for the case where the hint was already
        // true before the view was created.
        if (getUserVisibleHint()) {//是否可见
            //在此方法中进行数据加载
            if ("".equals(GetNetUtil.GetNetworkType(getActivity()))) {
                mPresenter.getLocalMagazines();
            } else {
                mPresenter.syncNet();
            }
        }
    }
}
