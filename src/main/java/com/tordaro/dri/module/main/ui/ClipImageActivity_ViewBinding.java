/*
 * Connects ClipImageActivity's cancel and OK buttons to its ontv_1Clicked and ontv_2Clicked
 * methods through debouncing click listeners. unbind removes those listeners and drops the stored
 * views and target, and it can run only once.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ClipImageActivity_ViewBinding implements Unbinder {
  public ClipImageActivity target;

  public View cancelView;
  public View okView;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // With no root view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * 这个构造方法，才是ButterKnife的核心真正执行findviewbyid的地方
   */
  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'ontv_1Clicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'ontv_2Clicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipImageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener removes the anonymous listener, and with it the captured target, from
    // the still-living view.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
