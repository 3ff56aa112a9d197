/*
 * Bookshelf screen. It starts as a horizontal scroller of book, newspaper and magazine images;
 * tapping one runs an AnimationUtils animation whose listener hides the scroller, shows the list
 * area, dims the background and asks BookSelfPresenter for that category. The presenter answers
 * through BookSelfView: setBookSelf builds the grid, and showProgress and hideProgress switch
 * between the spinner and the list. Tapping showImageView animates back and restores the scroller.
 * A long press enters batch-delete mode until completeTextView is tapped, and page start and end
 * are reported to MobclickAgent on resume and pause.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.BookSelfAdapter;
import com.taldano.ninestarsreader.Interface.DeleteListener;
import com.taldano.ninestarsreader.Interface.OnClickListener;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.activity.DownLoadActivity;
import com.taldano.ninestarsreader.activity.NewspaperActivity;
import com.taldano.ninestarsreader.model.bean.BookSelf;
import com.taldano.ninestarsreader.model.event.BookEvent;
import com.taldano.ninestarsreader.presenter.BookSelfPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.util.SelectFileUtils;
import com.taldano.ninestarsreader.view.BookSelfView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.LandingAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * 书架
 */
public class BookSelfFragment extends BaseFragment<BookSelfView, BookSelfPresenter> implements BookSelfView {
    @BindView(R.id.NewspaperImageView)
    ImageView NewspaperImageView;
    @BindView(R.id.MagazineImageView)
    ImageView MagazineImageView;
    @BindView(R.id.BookImageView)
    ImageView BookImageView;
    @BindView(R.id.line)
    ImageView mLine;
    @BindView(R.id.showImageView)
    ImageView showImageView;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.background)
    ImageView mBackground;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.noTextView)
    TextView mNoTextView;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.relative1)
    RelativeLayout mRelative;

    /**
     * Kept across onCreateView calls so the same view tree is reused when the fragment's view is
     * recreated.
     */
    private View mView;
    private WindowManager mWindowManager;
    /**
     * A single AnimationUtils serves every click. Each click starts an animation and then sets on
     * it the listener holding the work that should follow.
     */
    private AnimationUtils utils = new AnimationUtils();
    /**
     * Display width and height in pixels, read in onCreateView and used as animation distances.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Stays 0 until the title has been laid out once; see the layout listener below.
     */
    private int mTitleHeight;

    @BindView(R.id.completeTextView)
    TextView completeTextView;

    private BookSelfAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only the first time; later calls reuse the stored tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.self_fragment, container, false);
        }
        // 复用的视图先从原父布局移除
        ViewGroup viewGroup = (ViewGroup) mView.getParent();
        // A reused view may still sit in its previous container. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        if (viewGroup != null) viewGroup.removeView(mView);
        ButterKnife.bind(this, mView);
        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached.
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mWidth = mWindowManager.getDefaultDisplay().getWidth();
        mHeight = mWindowManager.getDefaultDisplay().getHeight();
        ViewTreeObserver observer = title.getViewTreeObserver();
        // The title's height is 0 until layout has happened, so it is read in the first
        // global-layout callback. The listener then removes itself so that it runs only once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTitleHeight = title.getHeight();
            }
        });
        return mView;
    }

    @Override
    public BookSelfPresenter initPresenter() {
        return new BookSelfPresenter();
    }

    @OnClick({R.id.completeTextView, R.id.showImageView, R.id.BookImageView, R.id.NewspaperImageView, R.id.MagazineImageView})
    public void onClick(View view) {
        switch (view.getId()) {
            //完成批量删除
            case R.id.completeTextView:
                adapter.flag = false;
                adapter.notifyDataSetChanged();
                completeTextView.setVisibility(View.GONE);
                break;
            case R.id.showImageView:
                // Travel distance is the screen height minus the title height minus 300 px. For
                // example, 1920 - 150 - 300 = 1470. If the title has not been measured yet, the
                // 150 is 0 and the distance is 1620.
                utils.endAnimation(showImageView, BookImageView, mHeight - mTitleHeight - 300);
                // The list is hidden at once. The scroller comes back only when the animation
                // listener fires, which also restores full background opacity.
                mRecyclerView.setVisibility(View.GONE);

                utils.setAnimationListener(new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void setListener() {
                        scroll.setVisibility(View.VISIBLE);
                        mRelative.setVisibility(View.GONE);
                        mBackground.setAlpha(1f);
                    }
                });
                break;
            case R.id.BookImageView:
                // Each category image animates across the full screen width before its listener
                // swaps in the list view.
                utils.startAnimation(BookImageView, mWidth);

                utils.setAnimationListener(new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void setListener() {
                        scroll.setVisibility(View.GONE);
                        // showImageView takes the category's image so the user can tap it to
                        // return to the scroller.
                        showImageView.setBackgroundResource(R.mipmap.tushu_bookshelf);
                        mRelative.setVisibility(View.VISIBLE);
                        // The background drops to 5% opacity while a list is shown and returns to
                        // 1 when going back.
                        mBackground.setAlpha(0.05f);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Loading starts only after the animation ends. The results come back
                        // through showProgress, setBookSelf and hideProgress.
                        mPresenter.getBooks();
                    }
                });
                break;

            case R.id.NewspaperImageView:
                utils.startAnimation(NewspaperImageView, mWidth);

                utils.setAnimationListener(new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void setListener() {
                        scroll.setVisibility(View.GONE);
                        mRelative.setVisibility(View.VISIBLE);
                        showImageView.setBackgroundResource(R.mipmap.baozhi_bookshelf);
                        mBackground.setAlpha(0.05f);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mPresenter.getNewspapers();
                    }
                });
                break;

            case R.id.MagazineImageView:
                utils.startAnimation(MagazineImageView, mWidth);

                utils.setAnimationListener(new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void setListener() {
                        scroll.setVisibility(View.GONE);
                        showImageView.setBackgroundResource(R.mipmap.qikan_bookshelf);
                        mRelative.setVisibility(View.VISIBLE);
                        mBackground.setAlpha(0.05f);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mPresenter.getNewspapers();
                    }
                });
                break;
        }
    }

    @Override
    public void setBookSelf(final List<BookSelf> mDatas, final String type) {
        InitRecyclerView.initStaggered(3, mRecyclerView);
        adapter = new BookSelfAdapter(mDatas, type);
        adapter.setDeleteListener(new DeleteListener() {
            @Override
            public void delete(String id, String name, String type) {
                // Deletes are passed straight to the presenter, with no login check here, unlike
                // BookFragemnt.
                mPresenter.delete(id, name, type);
            }
        });
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onItemListener(int pos, View view) {
                BookSelf bookSelf = mDatas.get(pos);
                switch (type) {
                    case "1":
                        // The file name is always built with ".epub" here, whatever fileType the
                        // item carries.
                        if (SelectFileUtils.getFile(bookSelf.getName() + ".epub")) {
                            EventBus.getDefault().post(new BookEvent(SelectFileUtils.getExternalCacheDirPath() + "/" + bookSelf.getName() + ".epub", bookSelf.getId()));
                        } else {
                            DownLoadActivity.actionStart(getActivity(), bookSelf.getName(), "epub", bookSelf.getFilePath(), "", bookSelf.getId(),"0");
                        }
                        break;
                    case "5":
                        // The tapped item view and the item's paper id are handed to
                        // NewspaperActivity.
                        NewspaperActivity.actionStart(getActivity(), view, bookSelf.getPaperId(), "");

                        break;
                }
            }

            @Override
            public void onItemLongListener() {
                // Enters batch-delete mode on all items and shows completeTextView as the way out.
                adapter.flag = true;
                adapter.notifyDataSetChanged();
                completeTextView.setVisibility(View.VISIBLE);
            }
        });
        // Same animation setup as BookFragemnt: removals over 300 ms, and every bind scales in
        // over 200 ms with an overshoot tension of 0.5.
        mRecyclerView.setItemAnimator(new LandingAnimator());
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.setFirstOnly(false);
        animationAdapter.setDuration(200);
        animationAdapter.setInterpolator(new OvershootInterpolator(.5f));
        mRecyclerView.setAdapter(animationAdapter);
    }

    @Override
    public void showDialog() {
        // Only confirms a successful delete with a toast.
        CustomToast.setToast("删除成功！");
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
        // The list is hidden while loading and shown again only on "success".
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress(String type) {
        // "false" hides the spinner but leaves the list hidden and shows a failure toast. Any
        // other string changes nothing, so the spinner stays visible.
        switch (type) {
            case "success":
                mProgress.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case "false":
                mProgress.setVisibility(View.GONE);
                CustomToast.setToast("加载失败...");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "BookSelf" page name.
        MobclickAgent.onPageStart("BookSelf");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BookSelf");
    }
}
