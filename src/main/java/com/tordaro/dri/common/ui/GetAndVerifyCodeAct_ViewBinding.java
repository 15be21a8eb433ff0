/*
 * Wires the code-entry screen's views into its fields and hooks the resend text to againGetCode;
 * unbind must run once to release them.
 */
package com.tordaro.dri.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class GetAndVerifyCodeAct_ViewBinding implements Unbinder {
  public GetAndVerifyCodeAct target;

  public View resendView;

  @UiThread
  public GetAndVerifyCodeAct_ViewBinding(GetAndVerifyCodeAct target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAndVerifyCodeAct_ViewBinding(final GetAndVerifyCodeAct target, View source) {
    this.target = target;

    View view;
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verifyCodeView, "field 'verifyCodeView'", VerifyCodeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The resend view is looked up once, stored as tvTime and kept here so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'againGetCode'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    resendView = view;
    // The debouncing listener drops further taps that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAndVerifyCodeAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.tvPhone = null;
    target.tvTime = null;

    resendView.setOnClickListener(null);
    resendView = null;
  }
}
