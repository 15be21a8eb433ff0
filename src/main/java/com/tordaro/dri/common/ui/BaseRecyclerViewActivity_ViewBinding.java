/*
 * Binds error_layout in the RecyclerView base screen to ontv_2Clicked with a debounced click
 * listener. unbind clears that listener and both references. The constructor that takes only the
 * activity looks the view up in its window's decor view.
 */
package com.tordaro.dri.common.ui;

import android.view.View;

import androidx.annotation.UiThread;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
  public BaseRecyclerViewActivity target;

  public View retryView;

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(final BaseRecyclerViewActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails when error_layout is missing; the string describes the bound method in that
    // failure.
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
    BaseRecyclerViewActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
