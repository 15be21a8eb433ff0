/*
 * Connects the activity's cusZxingView field to the view with id cusZxing, searched under the
 * given root or, by default, the window's decor view, and fails if that view is missing. unbind
 * clears the field and the target reference, and a second call throws IllegalStateException.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ScannerActivty_ViewBinding implements Unbinder {
  public ScannerActivty target;

  @UiThread
  public ScannerActivty_ViewBinding(ScannerActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivty_ViewBinding(ScannerActivty target, View source) {
    this.target = target;

    target.cusZxingView = Utils.findRequiredViewAsType(source, R.id.cusZxing, "field 'cusZxingView'", CusZxingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusZxingView = null;
  }
}
