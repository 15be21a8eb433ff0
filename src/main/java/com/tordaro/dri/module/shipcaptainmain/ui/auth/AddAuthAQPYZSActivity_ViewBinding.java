/*
 * Binds AddAuthAQPYZSActivity's annotated fields and click handlers to views in its layout. Each
 * required view is found by id, cast into the activity's field, and given a
 * DebouncingOnClickListener that forwards to the handler. The clickable views are stored here so
 * unbind can clear the activity's fields and detach every listener. unbind may run only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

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

public class AddAuthAQPYZSActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind nulls this field, so any later call fails.
   */
  private AddAuthAQPYZSActivity target;

  private View ivCqxyzpView;

  private View llCqxyzpView;

  private View btnNextView;

  private View zdaqpyzsView;

  @UiThread
  public AddAuthAQPYZSActivity_ViewBinding(AddAuthAQPYZSActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthAQPYZSActivity_ViewBinding(final AddAuthAQPYZSActivity target, View source) {
    this.target = target;

    View view;
    // Clicks on iv_cqxyzp call onll_zmClicked, and clicks on ll_cqxyzp below call oniv_zmClicked;
    // both handlers do the same work.
    view = Utils.findRequiredView(source, R.id.iv_cqxyzp, "field 'ivCqxyzp' and method 'onll_zmClicked'");
    target.ivCqxyzp = Utils.castView(view, R.id.iv_cqxyzp, "field 'ivCqxyzp'", ImageView.class);
    ivCqxyzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cqxyzp, "field 'llCqxyzp' and method 'oniv_zmClicked'");
    target.llCqxyzp = Utils.castView(view, R.id.ll_cqxyzp, "field 'llCqxyzp'", LinearLayout.class);
    llCqxyzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_1Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    // rl_root is bound as a field only and gets no click listener.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // tv_zdaqpyzs gets only a click handler and no activity field; its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zdaqpyzs, "method 'ontv_2Clicked'");
    zdaqpyzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthAQPYZSActivity target = this.target;
    // Throws when unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCqxyzp = null;
    target.llCqxyzp = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Each stored view has its listener removed before its reference is dropped.
    ivCqxyzpView.setOnClickListener(null);
    ivCqxyzpView = null;
    llCqxyzpView.setOnClickListener(null);
    llCqxyzpView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    zdaqpyzsView.setOnClickListener(null);
    zdaqpyzsView = null;
  }
}
