/*
 * Binds SuccessAuthentcationActivity's left text and its back and continue buttons into its fields
 * with ButterKnife, and nulls them in unbind. No listeners are attached here, so the buttons'
 * clicks must be set up by the activity.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class SuccessAuthentcationActivity_ViewBinding implements Unbinder {
  public SuccessAuthentcationActivity target;

  @UiThread
  public SuccessAuthentcationActivity_ViewBinding(SuccessAuthentcationActivity target) {
    // Searches the decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessAuthentcationActivity_ViewBinding(final SuccessAuthentcationActivity target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mButBack = Utils.findRequiredViewAsType(source, R.id.but_back, "field 'mButBack'", Button.class);
    target.mButContinue = Utils.findRequiredViewAsType(source, R.id.but_continue, "field 'mButContinue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessAuthentcationActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mButBack = null;
    target.mButContinue = null;
  }
}
