/*
 * Binds NewspaperActivity's annotated fields to views in its layout and routes clicks on eight
 * buttons to its onClick. The constructor looks up each view by id and fails on a missing or
 * wrongly typed view. It keeps the clickable views in its own fields. unbind reverses this: it
 * nulls the activity's fields and detaches each listener, and it may run only once.
 */
package com.taldano.ninestarsreader.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.util.PickerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewspaperActivity_ViewBinding implements Unbinder {
  private NewspaperActivity target;

  /**
   * The eight views that carry listeners are kept here because unbind clears the target's fields
   * before it removes the listeners.
   */
  private View relativeBackView;
  private View pastView;
  private View dingyueView;
  private View shangyiqiView;
  private View xiayiqiView;
  private View readerImageButtonView;
  private View buttonCancelView;
  private View buttonPositiveView;

  @UiThread
  public NewspaperActivity_ViewBinding(NewspaperActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperActivity_ViewBinding(final NewspaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.relativeBack, "field 'relativeBack' and method 'onClick'");
    // castView checks the view's type before assigning, so a layout that uses another class fails
    // here rather than later.
    target.relativeBack = Utils.castView(view, R.id.relativeBack, "field 'relativeBack'", LinearLayout.class);
    relativeBackView = view;
    // The debounced listener forwards the click to onClick, which switches on the view id, so
    // quick repeated taps do not each fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.newspaperImageView = Utils.findRequiredViewAsType(source, R.id.newspaperImageView, "field 'newspaperImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.past, "field 'past' and method 'onClick'");
    target.past = Utils.castView(view, R.id.past, "field 'past'", ImageButton.class);
    pastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingyue, "field 'dingyue' and method 'onClick'");
    target.dingyue = Utils.castView(view, R.id.dingyue, "field 'dingyue'", ImageButton.class);
    dingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangyiqi, "field 'shangyiqi' and method 'onClick'");
    target.shangyiqi = Utils.castView(view, R.id.shangyiqi, "field 'shangyiqi'", ImageButton.class);
    shangyiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiayiqi, "field 'xiayiqi' and method 'onClick'");
    target.xiayiqi = Utils.castView(view, R.id.xiayiqi, "field 'xiayiqi'", ImageButton.class);
    xiayiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.bookName, "field 'mTextName'", TextView.class);
    target.mAuthorTextView = Utils.findRequiredViewAsType(source, R.id.authorTextView, "field 'mAuthorTextView'", TextView.class);
    target.mNewsRecycleView = Utils.findRequiredViewAsType(source, R.id.newsRecycleView, "field 'mNewsRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.readerImageButton, "field 'readerImageButton' and method 'onClick'");
    target.readerImageButton = Utils.castView(view, R.id.readerImageButton, "field 'readerImageButton'", ImageButton.class);
    readerImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three pickers must be the app's PickerView in the layout, or the type check fails.
    target.pickerYear = Utils.findRequiredViewAsType(source, R.id.pickerYear, "field 'pickerYear'", PickerView.class);
    target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.pickerMonth, "field 'pickerMonth'", PickerView.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.pickerDay, "field 'pickerDay'", PickerView.class);
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onClick'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPositive, "field 'buttonPositive' and method 'onClick'");
    target.buttonPositive = Utils.castView(view, R.id.buttonPositive, "field 'buttonPositive'", Button.class);
    buttonPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_grid_view_frame, "field 'mPFrame'", PtrClassicFrameLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.pickerLayout = Utils.findRequiredViewAsType(source, R.id.pickerLayout, "field 'pickerLayout'", RelativeLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewspaperActivity target = this.target;
    // A second call throws. The target is cleared first, so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views after unbind.
    target.relativeBack = null;
    target.newspaperImageView = null;
    target.past = null;
    target.dingyue = null;
    target.shangyiqi = null;
    target.xiayiqi = null;
    target.mTextName = null;
    target.mAuthorTextView = null;
    target.mNewsRecycleView = null;
    target.readerImageButton = null;
    target.pickerYear = null;
    target.pickerMonth = null;
    target.pickerDay = null;
    target.buttonCancel = null;
    target.buttonPositive = null;
    target.mPFrame = null;
    target.relative = null;
    target.imageViewBackground = null;
    target.pickerLayout = null;
    target.buttonLayout = null;

    // Listeners are removed through the saved references, since the target's fields are already
    // null.
    relativeBackView.setOnClickListener(null);
    relativeBackView = null;
    pastView.setOnClickListener(null);
    pastView = null;
    dingyueView.setOnClickListener(null);
    dingyueView = null;
    shangyiqiView.setOnClickListener(null);
    shangyiqiView = null;
    xiayiqiView.setOnClickListener(null);
    xiayiqiView = null;
    readerImageButtonView.setOnClickListener(null);
    readerImageButtonView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonPositiveView.setOnClickListener(null);
    buttonPositiveView = null;
  }
}
