/*
 * Connects SettingActivity to its layout. Each required view is looked up by id, stored in a typed
 * field on the activity where one exists, and given a debounced click listener that forwards to
 * the matching handler. Each clickable view is also kept here, so that unbind can remove its
 * listener. unbind clears everything once; a second call throws.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind checks it to detect a repeated call.
   */
  public SettingActivity target;

  /**
   * This view and the other View fields are kept only so unbind can remove their listeners.
   */
  public View llPwdView;

  public View llVersionView;

  public View llUserView;

  public View llAccountSwitchesView;

  public View llLoginoutView;

  public View llCancelView;

  public View tvXyView;

  public View tvZcView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view produces an error that
    // points at what needed it.
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'ontv_1Clicked'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", RelativeLayout.class);
    llPwdView = view;
    // The debouncing listener suppresses rapid repeated clicks before doClick forwards to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    // This view has no click handler, so only the typed lookup is needed.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'ontv_4Clicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", RelativeLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'ontv_6Clicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_6Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_switches, "field 'll_account_switches' and method 'ontv_7Clicked'");
    target.ll_account_switches = Utils.castView(view, R.id.ll_account_switches, "field 'll_account_switches'", RelativeLayout.class);
    llAccountSwitchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_7Clicked(p0);
      }
    });
    // This view and the three after it have no field on the activity. Only the listener is
    // attached, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_loginout, "method 'ontv_2Clicked'");
    llLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'ontv_3Clicked'");
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'ontv_8Clicked'");
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_8Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'ontv_9Clicked'");
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_9Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is read and nulled first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding its views after unbind.
    target.llPwd = null;
    target.tvVersionName = null;
    target.llVersion = null;
    target.llUser = null;
    target.ll_account_switches = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    llAccountSwitchesView.setOnClickListener(null);
    llAccountSwitchesView = null;
    llLoginoutView.setOnClickListener(null);
    llLoginoutView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
  }
}
