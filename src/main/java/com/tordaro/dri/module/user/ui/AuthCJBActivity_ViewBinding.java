/*
 * Binds the views of the AuthCJBActivity layout into that activity's fields and routes clicks on
 * seven of those views to its handler methods. The constructor looks up each view by id, casts it
 * to the field's type and attaches a debouncing click listener that calls the matching handler.
 * Each view that gets a listener is also kept in a field of this object so that unbind can detach
 * it later. unbind clears the activity's view fields, detaches every listener and may run once per
 * binding.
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

public class AuthCJBActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a null value marks the binding as already
   * cleared.
   */
  public AuthCJBActivity target;

  /**
   * Each of these View fields holds a view that got a click listener, so unbind can remove it
   * without looking the view up again.
   */
  public View ivZmView;

  public View llZmView;

  public View ivFmView;

  public View llFmView;

  public View btnNextView;

  public View tvSkzsView;

  public View tvZyxmView;

  @UiThread
  public AuthCJBActivity_ViewBinding(AuthCJBActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; the
    // activity's layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCJBActivity_ViewBinding(final AuthCJBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description text in its message, when the id is missing;
    // castView then checks the view against the declared type before it is assigned.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a double tap calls the handler once.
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
    // Bound as a field only, with no click handler attached.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_1Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the image handlers, this handler receives the clicked view.
        target.ontv_1Clicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // Method-only binding with no activity field, so tvSkzsView is the only reference kept to this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_skzs, "method 'ontv_2Clicked'");
    tvSkzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyxm, "method 'ontv_3Clicked'");
    tvZyxmView = view;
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
    AuthCJBActivity target = this.target;
    // A second call throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are cleared first; the listeners are detached afterwards
    // through this object's own View fields.
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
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
    tvSkzsView.setOnClickListener(null);
    tvSkzsView = null;
    tvZyxmView.setOnClickListener(null);
    tvZyxmView = null;
  }
}
