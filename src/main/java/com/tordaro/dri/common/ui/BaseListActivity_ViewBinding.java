/*
 * Connects the list screen's error_layout view to ontv_2Clicked through a debouncing click
 * listener; unbind removes that listener and drops both references. The one-argument constructor
 * searches the activity window's decor view.
 */
package com.tordaro.dri.common.ui;

import android.view.View;

import androidx.annotation.UiThread;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class BaseListActivity_ViewBinding implements Unbinder {
  public BaseListActivity target;

  public View retryView;

  @UiThread
  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseListActivity_ViewBinding(final BaseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no error_layout; the string names the bound method
    // in that failure.
    view = Utils.findRequiredView(source, R.id.error_layout, "method 'ontv_2Clicked'");
    retryView = view;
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
    BaseListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
