/*
 * Binds LoginActivity's views and handlers in the Butter Knife way. The constructor looks up each
 * view by id under source, assigns it to the activity's fields, and attaches listeners that call
 * the activity's handler methods. Click listeners extend DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears the fields and removes the listeners, and a second call
 * throws IllegalStateException. The layout must already be set, because each required lookup
 * throws when its id is not found.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared marker.
   */
  public LoginActivity target;

  /**
   * Kept only so unbind can remove their listeners. Views bound just as fields, with no handler,
   * are not kept here.
   */
  public View viewPhoneCode;
  public View viewLogin;
  public View viewForgotPassword;
  public View viewRegister;
  public View viewCaptchaImage;
  public View viewPrivacyPolicy;
  public View viewShowPassword;
  public View viewRuleText;
  public View viewAppFiling;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // By default the search root is the window's decor view, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted description is used in that error message.
    target.etPhoneText = Utils.findRequiredViewAsType(source, R.id.et_phone_text, "field 'etPhoneText'", EditText.class);
    // The same view both fills btnPhoneText and gets the listener that calls clickCode, so field
    // and handler always refer to one widget.
    view = Utils.findRequiredView(source, R.id.btn_phone_text, "field 'btnPhoneText' and method 'clickCode'");
    target.btnPhoneText = Utils.castView(view, R.id.btn_phone_text, "field 'btnPhoneText'", Button.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ontv_1nClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1nClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_pwd, "field 'tv_back_pwd' and method 'ontv_2Clicked'");
    target.tv_back_pwd = Utils.castView(view, R.id.tv_back_pwd, "field 'tv_back_pwd'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tv_regist' and method 'ontv_3Clicked'");
    target.tv_regist = Utils.castView(view, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", ImageView.class);
    target.ll_login_code = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'll_login_code'", LinearLayout.class);
    target.et_login_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_code, "field 'iv_login_code' and method 'ontv_4Clicked'");
    target.iv_login_code = Utils.castView(view, R.id.iv_login_code, "field 'iv_login_code'", ImageView.class);
    viewCaptchaImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    target.cb_regist = Utils.findRequiredViewAsType(source, R.id.cb_regist, "field 'cb_regist'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'ontv_5Clicked'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_5Clicked(p0);
      }
    });
    // iv_pwd_show, rule_tv and tv_app_filing are bound only for their handlers; LoginActivity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
    viewShowPassword = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHidenPwd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'go2RulePage'");
    viewRuleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2RulePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_filing, "method 'go2AppFiling'");
    viewAppFiling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AppFiling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the guard above.
    this.target = null;

    target.etPhoneText = null;
    target.btnPhoneText = null;
    target.etUsername = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tv_back_pwd = null;
    target.tv_regist = null;
    target.cv_head = null;
    target.ll_login_code = null;
    target.et_login_code = null;
    target.iv_login_code = null;
    target.tvVersionName = null;
    target.mIvBack = null;
    target.cb_regist = null;
    target.tv_xieyi = null;

    // Removing the listeners stops the views from holding references to the released activity
    // after unbind.
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCaptchaImage.setOnClickListener(null);
    viewCaptchaImage = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    ((CompoundButton) viewShowPassword).setOnCheckedChangeListener(null);
    viewShowPassword = null;
    viewRuleText.setOnClickListener(null);
    viewRuleText = null;
    viewAppFiling.setOnClickListener(null);
    viewAppFiling = null;
  }
}
