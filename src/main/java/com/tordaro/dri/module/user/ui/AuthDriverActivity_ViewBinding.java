/*
 * Connects the views of AuthDriverActivity's layout to the activity's fields and forwards their
 * clicks to its handlers. The constructor finds each id under a root view, casts it to the field's
 * type, and sets a debouncing listener on each clickable view that calls the matching handler.
 * unbind() then clears the activity fields and detaches those listeners, and a second call throws.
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

public class AuthDriverActivity_ViewBinding implements Unbinder {
  public AuthDriverActivity target;

  public View ivZmView;

  public View llZmView;

  public View ivFmView;

  public View llFmView;

  public View btnNextView;

  @UiThread
  public AuthDriverActivity_ViewBinding(AuthDriverActivity target) {
    // The decor view is the lookup root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDriverActivity_ViewBinding(final AuthDriverActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this field-and-method text, so a layout
    // change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    llFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_fmClicked();
      }
    });
    // llYyzz and rlRoot are bound without listeners, so no view field is kept for them.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, ontv_9Clicked takes the clicked view, which is passed through
        // as p0.
        target.ontv_9Clicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDriverActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Each listener reaches the activity through target, so it is detached before the view
    // reference is dropped, which stops the view keeping the activity reachable.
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
  }
}
