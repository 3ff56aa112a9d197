/*
 * ButterKnife binding for HistoryBookFragment. The constructor finds recycleView in the source
 * view and stores it in the fragment's field; findRequiredViewAsType throws if the view is missing
 * or has the wrong type. unbind clears that field and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.taldano.ninestarsreader.activity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class HistoryBookFragment_ViewBinding implements Unbinder {
  private HistoryBookFragment target;

  @UiThread
  public HistoryBookFragment_ViewBinding(HistoryBookFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
