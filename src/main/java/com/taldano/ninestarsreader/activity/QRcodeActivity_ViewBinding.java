/*
 * Binds QRcodeActivity's barcode scanner view and its back layout, and sends clicks on the back
 * layout to the activity's no-argument onClick. The back view is also kept here so that unbind can
 * remove its listener after nulling the activity's fields. A second unbind throws.
 */
package com.taldano.ninestarsreader.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.taldano.ninestarsreader.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  /**
   * Kept so unbind can detach the listener once captureImageviewBack on the target is null.
   */
  private View captureImageviewBackView;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    // The scanner view must be a DecoratedBarcodeView, or the type check throws.
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.capture_imageview_back, "field 'captureImageviewBack' and method 'onClick'");
    target.captureImageviewBack = Utils.castView(view, R.id.capture_imageview_back, "field 'captureImageviewBack'", RelativeLayout.class);
    captureImageviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onClick without the view, because the target method takes no parameter.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDBV = null;
    target.captureImageviewBack = null;

    captureImageviewBackView.setOnClickListener(null);
    captureImageviewBackView = null;
  }
}
