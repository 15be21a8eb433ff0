/*
 * Connects UpdatePwdActivity's annotated fields and handlers to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id and assigns five fields. It
 * attaches one click listener and three checked-change listeners, each calling back into the
 * activity. unbind clears those fields and listeners and may run only once per binding.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  public UpdatePwdActivity target;

  /**
   * These views are kept so unbind can remove their listeners; the three checkboxes have no field
   * on the activity.
   */
  public View btnUpdateView;

  public View ivPwdShowView;

  public View ivPwdShowsView;

  public View ivPwdShowssView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Binding from the activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, so a layout missing any of
    // these views fails at bind time rather than on first use.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // quick double tap does not run clickUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    // The view is cast to CompoundButton, so each toggle id must name a checkable widget; this
    // id-to-method pairing decides which password field each toggle controls.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwsd'");
    ivPwdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHidenPwsd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_shows, "method 'showHidenPwssd'");
    ivPwdShowsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHidenPwssd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_showss, "method 'showHdidenPwsd'");
    ivPwdShowssView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHdidenPwsd(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.llContent = null;
    target.btnUpdate = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ((CompoundButton) ivPwdShowView).setOnCheckedChangeListener(null);
    ivPwdShowView = null;
    ((CompoundButton) ivPwdShowsView).setOnCheckedChangeListener(null);
    ivPwdShowsView = null;
    ((CompoundButton) ivPwdShowssView).setOnCheckedChangeListener(null);
    ivPwdShowssView = null;
  }
}
