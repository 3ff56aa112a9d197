/*
 * Connects RootActivity's view fields and its scan click handler to views found under a given root
 * view, and clears them again on unbind.
 */
package com.taldano.ninestarsreader.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class RootActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private RootActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View scanView;

  @UiThread
  public RootActivity_ViewBinding(RootActivity target) {
    // With only the activity given, view lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RootActivity_ViewBinding(final RootActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has the wrong type, so the layout must
    // contain all four ids.
    target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", FrameLayout.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.mTabHost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageButton.class);
    scanView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, then calls
    // onClick, which starts the scanner.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RootActivity target = this.target;
    // A second call to unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realtabcontent = null;
    target.tabcontent = null;
    target.mTabHost = null;
    target.scan = null;

    scanView.setOnClickListener(null);
    scanView = null;
  }
}
