/*
 * Binds the ResetPasswordActivity layout with ButterKnife. The username, password and code inputs
 * and two buttons become activity fields. The code and update buttons call clickCode and
 * clickLogin through debounced click listeners. The tb_showpwd toggle reports its checked state to
 * showHidenPwsd. unbind nulls the fields, removes all three listeners and may run only once.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  public View viewBtnCode;
  public View viewBtnUpdate;
  /**
   * The toggle has no activity field, so this is the only reference through which unbind can
   * remove its listener.
   */
  public View viewTbShowpwd;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
    // btn_code only needs to be a TextView, so a Button at that id also passes.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickLogin'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    // The view must be a CompoundButton, such as a CheckBox or ToggleButton; otherwise the cast
    // below throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.tb_showpwd, "method 'showHidenPwsd'");
    viewTbShowpwd = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state. This listener is not debounced, so every toggle is
        // delivered.
        target.showHidenPwsd(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;
    target.btnCode = null;
    target.etCode = null;
    target.btnUpdate = null;

    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    ((CompoundButton) viewTbShowpwd).setOnCheckedChangeListener(null);
    viewTbShowpwd = null;
  }
}
