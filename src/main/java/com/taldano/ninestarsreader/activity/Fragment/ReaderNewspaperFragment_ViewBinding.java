/*
 * Connects the newspaper reader fragment to the views in its layout and routes clicks on the
 * change text and the error text to the fragment's onClick. The constructor looks up each view in
 * source and stores it in a field of the target. unbind then clears those fields and removes both
 * click listeners, so the fragment does not keep views after they are gone.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class ReaderNewspaperFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind; the null value is what makes a second
   * unbind throw.
   */
  private ReaderNewspaperFragment target;

  /**
   * Kept here because unbind nulls target.changeText before it removes the listener, so it needs
   * its own reference to the view.
   */
  private View changeTextView;

  private View errorTextView;

  @UiThread
  public ReaderNewspaperFragment_ViewBinding(final ReaderNewspaperFragment target, View source) {
    this.target = target;

    View view;
    target.mAddressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'mAddressText'", TextView.class);
    // One lookup serves both the field and the click listener; the description names both so a
    // missing view can be reported for either use.
    view = Utils.findRequiredView(source, R.id.changeText, "field 'changeText' and method 'onClick'");
    target.changeText = Utils.castView(view, R.id.changeText, "field 'changeText'", TextView.class);
    changeTextView = view;
    // The debouncing listener drops rapid repeat taps, and both clickable views call the same
    // target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleViewType = Utils.findRequiredViewAsType(source, R.id.recycleViewType, "field 'mRecycleViewType'", RecyclerView.class);
    target.mRecycleViewNewspaper = Utils.findRequiredViewAsType(source, R.id.recycleViewNewspaper, "field 'mRecycleViewNewspaper'", RecyclerView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.errorTextView, "field 'mErrorTextView' and method 'onClick'");
    target.mErrorTextView = Utils.castView(view, R.id.errorTextView, "field 'mErrorTextView'", TextView.class);
    errorTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoResourceTextView = Utils.findRequiredViewAsType(source, R.id.NoResourceTextView, "field 'mNoResourceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so the state check and the
    // clean-up work on the same reference.
    ReaderNewspaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressText = null;
    target.changeText = null;
    target.mRecycleViewType = null;
    target.mRecycleViewNewspaper = null;
    target.mProgress = null;
    target.mErrorTextView = null;
    target.mNoResourceTextView = null;

    // Listeners are removed through the saved views, since the target's own fields were already
    // set to null above.
    changeTextView.setOnClickListener(null);
    changeTextView = null;
    errorTextView.setOnClickListener(null);
    errorTextView = null;
  }
}
