/*
 * Binds QRWebviewActivity's qrwebview field to the WebView with id qrwebview, searched from the
 * decor view when only the activity is given. unbind clears the field and throws if called a
 * second time.
 */
package com.taldano.ninestarsreader.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;

public class QRWebviewActivity_ViewBinding implements Unbinder {
  private QRWebviewActivity target;

  @UiThread
  public QRWebviewActivity_ViewBinding(QRWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRWebviewActivity_ViewBinding(QRWebviewActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a WebView.
    target.qrwebview = Utils.findRequiredViewAsType(source, R.id.qrwebview, "field 'qrwebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrwebview = null;
  }
}
