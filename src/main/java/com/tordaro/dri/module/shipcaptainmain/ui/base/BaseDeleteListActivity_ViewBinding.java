/*
 * Connects the error_layout view of a BaseDeleteListActivity to its ontv_2Clicked handler through
 * a debouncing click listener, and removes that connection in unbind.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class BaseDeleteListActivity_ViewBinding implements Unbinder {
  public BaseDeleteListActivity target;

  public View errorLayoutView;

  @UiThread
  public BaseDeleteListActivity_ViewBinding(BaseDeleteListActivity target) {
    // Uses the window's decor view as the root, so error_layout is looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDeleteListActivity_ViewBinding(final BaseDeleteListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists; the string describes the binding
    // in that error.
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
    // unbind may run only once; a second call throws. Removing the listener drops the listener's
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    errorLayoutView.setOnClickListener(null);
    errorLayoutView = null;
  }
}
