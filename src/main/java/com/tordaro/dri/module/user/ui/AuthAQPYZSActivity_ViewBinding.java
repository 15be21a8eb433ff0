/*
 * Connects AuthAQPYZSActivity to its layout: the constructor finds each view by id under source,
 * casts it into the activity's field, and forwards clicks through debouncing listeners to the
 * activity's handler methods, while unbind later releases all of it. Each view that carries a
 * click handler is also kept in this class's own fields so that unbind can detach its listener.
 * unbind may run only once per binding, because it clears target first and a second call throws.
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

public class AuthAQPYZSActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public AuthAQPYZSActivity target;

  public View ivCqxyzpView;

  public View llCqxyzpView;

  public View btnNextView;

  public View tvZdaqpyzsView;

  @UiThread
  public AuthAQPYZSActivity_ViewBinding(AuthAQPYZSActivity target) {
    // With no source given, lookups run from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthAQPYZSActivity_ViewBinding(final AuthAQPYZSActivity target, View source) {
    this.target = target;

    View view;
    // Clicks on this image view go to onll_zmClicked, and clicks on the linear layout looked up
    // next go to oniv_zmClicked, as the description strings state.
    view = Utils.findRequiredView(source, R.id.iv_cqxyzp, "field 'ivCqxyzp' and method 'onll_zmClicked'");
    target.ivCqxyzp = Utils.castView(view, R.id.iv_cqxyzp, "field 'ivCqxyzp'", ImageView.class);
    ivCqxyzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cqxyzp, "field 'llCqxyzp' and method 'oniv_zmClicked'");
    target.llCqxyzp = Utils.castView(view, R.id.ll_cqxyzp, "field 'llCqxyzp'", LinearLayout.class);
    llCqxyzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_nextClicked();
      }
    });
    // rlRoot has no click handler, so no separate view reference is kept for it and unbind only
    // nulls the field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // This view has a handler but no field in the activity, so this class holds the only reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_zdaqpyzs, "method 'ontv_zdaqpyzsClicked'");
    tvZdaqpyzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_zdaqpyzsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthAQPYZSActivity target = this.target;
    // Clearing target before anything else makes a repeat call fail at this check instead of
    // touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCqxyzp = null;
    target.llCqxyzp = null;
    target.btnNext = null;
    target.rlRoot = null;

    ivCqxyzpView.setOnClickListener(null);
    ivCqxyzpView = null;
    llCqxyzpView.setOnClickListener(null);
    llCqxyzpView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvZdaqpyzsView.setOnClickListener(null);
    tvZdaqpyzsView = null;
  }
}
