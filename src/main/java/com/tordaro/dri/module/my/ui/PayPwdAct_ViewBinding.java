/*
 * Binds PayPwdAct's three rows, each both a field and a click target. Every view is found once,
 * cast to RelativeLayout for the field, kept here, and given a debouncing listener that calls
 * ontv_1Clicked, ontv_2Clicked or ontv_3Clicked. unbind nulls the activity's fields, detaches the
 * three listeners and clears target, and throws IllegalStateException if called again.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class PayPwdAct_ViewBinding implements Unbinder {
  public PayPwdAct target;

  public View rlPayPwdView;
  public View rlUpdatePayPwdView;
  public View rlForgetPayPwdView;

  @UiThread
  public PayPwdAct_ViewBinding(PayPwdAct target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdAct_ViewBinding(final PayPwdAct target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so a missing id produces a readable failure.
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "field 'rlPayPwd' and method 'ontv_1Clicked'");
    target.rlPayPwd = Utils.castView(view, R.id.rl_pay_pwd, "field 'rlPayPwd'", RelativeLayout.class);
    rlPayPwdView = view;
    // The debouncing listener ignores a tap that comes before the previous one has been handled,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pay_pwd, "field 'rlUpdatePayPwd' and method 'ontv_2Clicked'");
    target.rlUpdatePayPwd = Utils.castView(view, R.id.rl_update_pay_pwd, "field 'rlUpdatePayPwd'", RelativeLayout.class);
    rlUpdatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_pwd, "field 'rlForgetPayPwd' and method 'ontv_3Clicked'");
    target.rlForgetPayPwd = Utils.castView(view, R.id.rl_forget_pay_pwd, "field 'rlForgetPayPwd'", RelativeLayout.class);
    rlForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPayPwd = null;
    target.rlUpdatePayPwd = null;
    target.rlForgetPayPwd = null;

    // Removing the listeners drops their hold on the activity, which each captures as the final
    // target parameter.
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlUpdatePayPwdView.setOnClickListener(null);
    rlUpdatePayPwdView = null;
    rlForgetPayPwdView.setOnClickListener(null);
    rlForgetPayPwdView = null;
  }
}
