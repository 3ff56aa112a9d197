/*
 * Connects WelcomeGuideActivity's fields to views in its layout and routes taps on the start
 * button to target.onClick() through a debouncing listener that ignores rapid repeat taps. The
 * one-argument constructor searches the window's decor view, and each lookup throws if its view id
 * is missing. unbind() must be called at most once: it nulls the fields and the click listener,
 * and a second call throws IllegalStateException.
 */
package com.taldano.ninestarsreader.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  private View startReadButtonView;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.startReadButton, "field 'startReadButton' and method 'onClick'");
    target.startReadButton = Utils.castView(view, R.id.startReadButton, "field 'startReadButton'", ImageButton.class);
    // The raw view is kept so unbind can detach its listener.
    startReadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.startReadButton = null;
    target.linearLayout = null;

    startReadButtonView.setOnClickListener(null);
    startReadButtonView = null;
  }
}
