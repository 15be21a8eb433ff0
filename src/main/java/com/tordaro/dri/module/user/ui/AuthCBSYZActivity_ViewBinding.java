/*
 * Connects AuthCBSYZActivity to its layout: each view is found by id under source and cast into
 * the activity's field, and clickable views get a debouncing listener that calls the activity's
 * handler. The image view and the placeholder layout of each slot both forward to that slot's
 * handlers, so either tap starts the same pick or preview. Clickable views are also kept in this
 * class so unbind can detach their listeners. unbind may run only once, since it clears target
 * first and a second call throws.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuthCBSYZActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public AuthCBSYZActivity target;

  public View ivZmView;

  public View llZmView;

  public View ivFmView;

  public View llFmView;

  public View btnNextView;

  public View ivMyView;

  public View llMyView;

  public View tvCbsyqzsView;

  @UiThread
  public AuthCBSYZActivity_ViewBinding(AuthCBSYZActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCBSYZActivity_ViewBinding(final AuthCBSYZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // the field and handler involved.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    llFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_fmClicked();
      }
    });
    // llYyzz and rlRoot are bound without a click handler, so no view reference is kept for them
    // and unbind only nulls the fields.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ontv_9Clicked and ontv_10Clicked take the clicked view as a parameter, so it is
        // forwarded here.
        target.ontv_9Clicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The my slot's image view calls onll_scClicked and its layout calls oniv_scClicked; both
    // select the same slot.
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onll_scClicked'");
    target.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
    ivMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'oniv_scClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_scClicked();
      }
    });
    // tv_cbsyqzs has a handler but no field in the activity, so this reference exists only so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_cbsyqzs, "method 'ontv_10Clicked'");
    tvCbsyqzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_10Clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCBSYZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail at the check above before any view is
    // touched.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, and detaching the listeners
    // below drops the views' references back to the activity.
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;
    target.ivMy = null;
    target.llMy = null;

    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    llFmView.setOnClickListener(null);
    llFmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivMyView.setOnClickListener(null);
    ivMyView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    tvCbsyqzsView.setOnClickListener(null);
    tvCbsyqzsView = null;
  }
}
