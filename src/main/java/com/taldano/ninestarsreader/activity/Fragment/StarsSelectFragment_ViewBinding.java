/*
 * Connects a StarsSelectFragment to its inflated layout. The constructor finds each required view
 * by id inside source and stores it in a fragment field. It also attaches click listeners to five
 * views, and each listener forwards to the fragment's single onClick method. Four of those
 * clickable views also fill fragment fields, while the last is bound for clicks only. The binding
 * keeps the fragment and the clickable views so that unbind can later null the assigned fields and
 * detach the listeners, and unbind may succeed only once per binding.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class StarsSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StarsSelectFragment target;

  /**
   * Each of these five private references holds a view that received a click listener, so that
   * unbind can remove that listener later; nothing else reads them.
   */
  private View recommendImageViewClick;

  private View moreHotBookButtonClick;

  private View moreHotNewspaperButtonClick;

  private View moreMagazineButtonClick;

  private View moreReCommentBookButtonClick;

  /**
   * Runs on the UI thread because it touches views. Every lookup is required: if source lacks an
   * id or the view has the wrong type, the Utils call throws, and fields assigned before that
   * point stay set.
   */
  @UiThread
  public StarsSelectFragment_ViewBinding(final StarsSelectFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.imageViewTitle = Utils.findRequiredViewAsType(source, R.id.imageViewTitle, "field 'imageViewTitle'", ImageView.class);
    // The view is looked up as a plain View first so that one reference serves both the typed
    // field and the listener. The description string names both uses for the error message thrown
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.commendImageView, "field 'mImageViewRecommend' and method 'onClick'");
    target.mImageViewRecommend = Utils.castView(view, R.id.commendImageView, "field 'mImageViewRecommend'", ImageView.class);
    recommendImageViewClick = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the fragment. The
    // anonymous class captures target, so the view keeps a reference to the fragment until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextBookName = Utils.findRequiredViewAsType(source, R.id.textBookName, "field 'mTextBookName'", TextView.class);
    target.mTextAuthor = Utils.findRequiredViewAsType(source, R.id.textAuthor, "field 'mTextAuthor'", TextView.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.textNumber, "field 'mTextNumber'", TextView.class);
    target.mTextIntro = Utils.findRequiredViewAsType(source, R.id.textIntro, "field 'mTextIntro'", TextView.class);
    target.mRecycleViewZhubiantuijian = Utils.findRequiredViewAsType(source, R.id.recycleView_zhubiantuijian, "field 'mRecycleViewZhubiantuijian'", RecyclerView.class);
    target.mRecycleViewHotBook = Utils.findRequiredViewAsType(source, R.id.recycleView_hotBook, "field 'mRecycleViewHotBook'", RecyclerView.class);
    target.recycleViewHotNewspaper = Utils.findRequiredViewAsType(source, R.id.recycleView_hotNewspaper, "field 'recycleViewHotNewspaper'", RecyclerView.class);
    target.recycleViewHotNews = Utils.findRequiredViewAsType(source, R.id.recycleView_hotNews, "field 'recycleViewHotNews'", RecyclerView.class);
    target.mRecycleViewFashion = Utils.findRequiredViewAsType(source, R.id.recycleView_fashion, "field 'mRecycleViewFashion'", RecyclerView.class);
    target.mBannerProgress = Utils.findRequiredViewAsType(source, R.id.bannerProgress, "field 'mBannerProgress'", ProgressBar.class);
    target.mZhubianProgress = Utils.findRequiredViewAsType(source, R.id.zhubianProgress, "field 'mZhubianProgress'", ProgressBar.class);
    target.mHotProgress = Utils.findRequiredViewAsType(source, R.id.hotProgress, "field 'mHotProgress'", ProgressBar.class);
    target.mNewsProgress = Utils.findRequiredViewAsType(source, R.id.newsProgress, "field 'mNewsProgress'", ProgressBar.class);
    // Same pattern as the recommend image, with one shared onClick that has to tell its sources
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.moreHotBookButton, "field 'moreHotBookButton' and method 'onClick'");
    target.moreHotBookButton = Utils.castView(view, R.id.moreHotBookButton, "field 'moreHotBookButton'", ImageButton.class);
    moreHotBookButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreHotNewspaperButton, "field 'moreHotNewspaperButton' and method 'onClick'");
    target.moreHotNewspaperButton = Utils.castView(view, R.id.moreHotNewspaperButton, "field 'moreHotNewspaperButton'", ImageButton.class);
    moreHotNewspaperButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreMagazineButton, "field 'moreMagazineButton' and method 'onClick'");
    target.moreMagazineButton = Utils.castView(view, R.id.moreMagazineButton, "field 'moreMagazineButton'", ImageButton.class);
    moreMagazineButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewLike = Utils.findRequiredViewAsType(source, R.id.recyclerViewLike, "field 'recyclerViewLike'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_grid_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.ad1 = Utils.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", ImageView.class);
    // Bound for clicks only: the fragment has no field for this button, so unbind only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.moreReCommentBookButton, "method 'onClick'");
    moreReCommentBookButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StarsSelectFragment target = this.target;
    // A second call finds target already null and fails here, instead of touching references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops the fragment at once; the local copy serves
    // the remaining assignments.
    this.target = null;

    target.mBanner = null;
    target.imageViewTitle = null;
    target.mImageViewRecommend = null;
    target.mTextBookName = null;
    target.mTextAuthor = null;
    target.mTextNumber = null;
    target.mTextIntro = null;
    target.mRecycleViewZhubiantuijian = null;
    target.mRecycleViewHotBook = null;
    target.recycleViewHotNewspaper = null;
    target.recycleViewHotNews = null;
    target.mRecycleViewFashion = null;
    target.mBannerProgress = null;
    target.mZhubianProgress = null;
    target.mHotProgress = null;
    target.mNewsProgress = null;
    target.moreHotBookButton = null;
    target.moreHotNewspaperButton = null;
    target.moreMagazineButton = null;
    target.recyclerViewLike = null;
    target.mPtrFrame = null;
    target.ad1 = null;
    target.ad2 = null;

    // Removing each listener drops the anonymous class, and with it the fragment reference that
    // class captured.
    recommendImageViewClick.setOnClickListener(null);
    recommendImageViewClick = null;
    moreHotBookButtonClick.setOnClickListener(null);
    moreHotBookButtonClick = null;
    moreHotNewspaperButtonClick.setOnClickListener(null);
    moreHotNewspaperButtonClick = null;
    moreMagazineButtonClick.setOnClickListener(null);
    moreMagazineButtonClick = null;
    moreReCommentBookButtonClick.setOnClickListener(null);
    moreReCommentBookButtonClick = null;
  }
}
