/*
 * Binds CallDialog's name, phone and button views from a source view into the dialog's fields, and
 * sends taps on the load, unload and cancel views to ontv_1Clicked, ontv_2Clicked and
 * ontv_3Clicked. The constructor does every lookup and attaches every listener at once. unbind
 * undoes all of it and may run only once; a second call throws.
 */
package com.tordaro.dri.module.goods.others;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class CallDialog_ViewBinding implements Unbinder {
  public CallDialog target;

  /**
   * Kept apart from the typed target field so unbind can still remove the listener after the
   * target's fields are nulled.
   */
  public View rlLoadView;

  public View rlUnloadView;

  public View tvCancelView;

  @UiThread
  public CallDialog_ViewBinding(CallDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load, "field 'rlLoad' and method 'ontv_1Clicked'");
    target.rlLoad = Utils.castView(view, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    rlLoadView = view;
    // The debouncing listener drops a tap that quickly follows another, so a double tap does not
    // run the dialog method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    target.tvUnload = Utils.findRequiredViewAsType(source, R.id.tv_unload, "field 'tvUnload'", TextView.class);
    target.tvUnname = Utils.findRequiredViewAsType(source, R.id.tv_unname, "field 'tvUnname'", TextView.class);
    target.tvUnphone = Utils.findRequiredViewAsType(source, R.id.tv_unphone, "field 'tvUnphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload, "field 'rlUnload' and method 'ontv_2Clicked'");
    target.rlUnload = Utils.castView(view, R.id.rl_unload, "field 'rlUnload'", RelativeLayout.class);
    rlUnloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'ontv_3Clicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_3Clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDialog target = this.target;
    // The target is read into a local and the field is nulled first, so a repeated unbind fails at
    // once and never touches views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.rlLoad = null;
    target.tvUnload = null;
    target.tvUnname = null;
    target.tvUnphone = null;
    target.rlUnload = null;
    target.tvCancel = null;

    // Removing each listener stops the view from holding the anonymous listener, which references
    // the dialog.
    rlLoadView.setOnClickListener(null);
    rlLoadView = null;
    rlUnloadView.setOnClickListener(null);
    rlUnloadView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
