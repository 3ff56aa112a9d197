/*
 * Shows the user's books as a grid and lets the user open, download or batch-delete them. init
 * picks the data source from network and login state and asks BookPresenter for it; the presenter
 * answers through the BookView methods setBookSelf, showProgress, hideProgress and showDialog.
 * init can be reached from setUserVisibleHint or from onActivityCreated, so loading starts
 * whichever of the two finds the fragment visible. A long press puts the shared adapter into
 * delete mode, and tapping the complete view takes it out again. Tapping a book opens it, as an
 * EventBus event for epub or as ReadPDFActivity for pdf, or starts its download when the file is
 * not stored yet.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.content.Intent;
import android.net.Uri;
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

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.taldano.ninestarsreader.Adapter.BookSelfAdapter;
import com.taldano.ninestarsreader.Interface.DeleteListener;
import com.taldano.ninestarsreader.Interface.OnClickListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.DownLoadActivity;
import com.taldano.ninestarsreader.activity.LoginActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.event.BookEvent;
import com.taldano.ninestarsreader.presenter.BookPresenter;
import com.taldano.ninestarsreader.util.AlertDialogUtil;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetNetUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.util.UserInfo;
import com.taldano.ninestarsreader.view.BookView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.greenrobot.eventbus.EventBus;

public class BookFragemnt extends BaseFragment<BookView, BookPresenter> implements BookView {
    /**
     * Replaced on every setBookSelf call, and null until the first one, so onClick and the
     * long-press handler rely on the list having been delivered.
     */
    private BookSelfAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.noneTextView)
    TextView noneTextView;
    @BindView(R.id.complete)
    TextView completeTextView;

    /**
     * Type code handed to BookSelfAdapter for this list. BookSelfFragment uses the same "1" for
     * its epub case.
     */
    private final String BOOK = "1";
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.book, container, false);
        // Must run before any @BindView field is touched, since the fields stay null until this
        // call fills them from mView.
        ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public BookPresenter initPresenter() {
        return new BookPresenter();
    }

    public void init(){
        //没网情况
        if("".equals(GetNetUtil.GetNetworkType(getActivity()))) {
            mPresenter.getLocalBooks();
            //没登录
        }else if("".equals(UserInfo.getUserName())){
            mPresenter.getFreeBook();
        }else{
            mPresenter.syncNet();
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBookSelf(final List<BookSelf> list) {
        // Layout manager and adapter are rebuilt on every delivery, so each call replaces the
        // whole grid instead of adding to it.
        InitRecyclerView.initStaggered(3,recyclerView);
        adapter = new BookSelfAdapter(list,BOOK);
        adapter.setDeleteListener(new DeleteListener() {
            @Override
            public void delete(String id, String name, String type) {
                // Deleting needs a non-empty user id. Without one, a dialog is shown whose
                // positive button opens LoginActivity and whose negative button does nothing.
                if(!"".equals(UserInfo.getUserId())) {
                    mPresenter.delete(id, name, type);
                }else{
                    AlertDialogUtil util = new AlertDialogUtil();
                    util.showDialog(getActivity());
                    util.setOnClickDialog(new AlertDialogUtil.OnClickDialog() {
                        @Override
                        public void PositiveClick() {
                            LoginActivity.actionStart(getActivity(),"");
                        }

                        @Override
                        public void NegativeClick() {

                        }
                    });
                }

            }
        });
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onItemListener(int pos, View view) {
                // pos indexes the list captured by this setBookSelf call, which is the same list
                // the adapter draws.
                BookSelf bookSelf = list.get(pos);
                //到期检查
                if(bookSelf.getStatus()!=null &&!bookSelf.getStatus().equals("2")){
                    long now = System.currentTimeMillis();
                    long time = Long.parseLong(bookSelf.getDeadlineTime());
                    if(time-now<0){
                        CustomToast.setToast("书籍已到期，请重新扫码阅读！");
                        return;
                    }
                }
                // The file is looked up as name + "." + fileType. If it is present it is opened by
                // type, and a present file of any type other than epub or pdf does nothing. If it
                // is absent, DownLoadActivity is started with the remote file path and the id.
                if(SelectFileUtils.getFile(bookSelf.getName()+"."+bookSelf.getFileType())) {
                    if("epub".equals(bookSelf.getFileType())) {
                        // Epub books are not opened here. A BookEvent carrying the full cache path
                        // and the book id is posted for whichever subscriber handles it.
                        EventBus.getDefault().post(new BookEvent(SelectFileUtils.getExternalCacheDirPath() + "/" + bookSelf.getName() + "." + bookSelf.getFileType(), bookSelf.getId()));
                    }else if ("pdf".equals(bookSelf.getFileType())) {
                        // The same cache path goes in both as the intent data and as the "url"
                        // extra.
                        Uri uri = Uri.parse(SelectFileUtils.getExternalCacheDirPath() + "/" + bookSelf.getName() + "." + bookSelf.getFileType());
                        Intent intent = new Intent(getActivity(), ReadPDFActivity.class);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        intent.putExtra("url", SelectFileUtils.getExternalCacheDirPath() + "/" + bookSelf.getName() + "." + bookSelf.getFileType());
                        intent.putExtra("title", bookSelf.getName());
                        // The id is parsed to an int, so a pdf book's id string must be numeric or
                        // parseInt throws NumberFormatException.
                        intent.putExtra("id", Integer.parseInt(bookSelf.getId()));
                        intent.putExtra("tryRead","0");
                        startActivity(intent);
                    }
                }else{
                    DownLoadActivity.actionStart(getActivity(),bookSelf.getName(),bookSelf.getFileType(),bookSelf.getFilePath(),"",bookSelf.getId(),"0");
                }
            }

            @Override
            public void onItemLongListener() {
                // The flag switches every item into batch-delete mode. notifyDataSetChanged
                // redraws all of them, and the complete view is shown as the way out.
                adapter.flag = true;
                adapter.notifyDataSetChanged();
                completeTextView.setVisibility(View.VISIBLE);
            }
        });
        // Removals animate over 300 ms. The wrapping ScaleInAnimationAdapter scales items in over
        // 200 ms with an overshoot tension of 0.5, and setFirstOnly(false) replays this each time
        // an item is bound, not only on its first appearance.
        recyclerView.setItemAnimator(new LandingAnimator());
        recyclerView.getItemAnimator().setRemoveDuration(300);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(200);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        recyclerView.setAdapter(animationAdapter);
    }

    @Override
    public void hideProgress(String type) {
        progress.setVisibility(View.GONE);
        // Any type other than "success" shows the empty-list text.
        if("success".equals(type)){
            noneTextView.setVisibility(View.GONE);
        }else{
            noneTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialog() {
        // Called by the presenter after a delete; it only shows a success toast, not a dialog.
        CustomToast.setToast("删除成功！");
    }

    @OnClick(R.id.complete)
    public void onClick(){
        adapter.flag = false;
        adapter.notifyDataSetChanged();
        completeTextView.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() makes sure the view exists before init reaches the presenter, because the
        // hint can arrive before onCreateView.
        if(isVisibleToUser && isVisible() ){
            init();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is visible from the start, whose setUserVisibleHint call came
        // before its view and activity were ready.
        if (getUserVisibleHint()){
            init();
        }
    }
}
