/*
 * Binds a MoneyDetailsActivity's error panel and hint text to the rl_error and tv_error_hint
 * views, found in the activity window's decor view or in a given root. unbind nulls both fields
 * and clears target, and a second unbind throws IllegalStateException.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class MoneyDetailsActivity_ViewBinding implements Unbinder {
  public MoneyDetailsActivity target;

  @UiThread
  public MoneyDetailsActivity_ViewBinding(MoneyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailsActivity_ViewBinding(MoneyDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    target.mTvErrerHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrerHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlError = null;
    target.mTvErrerHint = null;
  }
}
