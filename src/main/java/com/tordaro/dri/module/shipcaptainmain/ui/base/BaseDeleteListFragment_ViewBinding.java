/*
 * Connects the error_layout view under a BaseDeleteListFragment's root view to its ontv_2Clicked
 * handler through a debouncing click listener, and removes that connection in unbind.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class BaseDeleteListFragment_ViewBinding implements Unbinder {
  public BaseDeleteListFragment target;

  public View errorLayoutView;

  @UiThread
  public BaseDeleteListFragment_ViewBinding(final BaseDeleteListFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is limited to the source view, so error_layout must be inside the fragment's view
    // tree; findRequiredView throws if it is not found.
    view = Utils.findRequiredView(source, R.id.error_layout, "method 'ontv_2Clicked'");
    errorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ontv_2Clicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; removing the listener drops the listener's reference to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
