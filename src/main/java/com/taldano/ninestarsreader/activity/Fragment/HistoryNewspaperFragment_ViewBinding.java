/*
 * Binds and releases the RecyclerView field of HistoryNewspaperFragment. The constructor finds the
 * view by id in the source view and casts it, failing if it is absent. unbind nulls both the field
 * and the stored target.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class HistoryNewspaperFragment_ViewBinding implements Unbinder {
  private HistoryNewspaperFragment target;

  @UiThread
  public HistoryNewspaperFragment_ViewBinding(HistoryNewspaperFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryNewspaperFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
