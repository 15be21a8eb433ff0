/*
 * Binds the ID-card activity's layout to its fields and click handlers. The constructor looks up
 * each view by resource id under the source view, stores it on the activity and attaches a
 * listener where one is needed; unbind undoes this. The extra view fields keep a separate handle
 * on each view that got a listener, because unbind clears the activity's fields first and still
 * needs those references to detach the listeners. The constructor must run on the UI thread after
 * the activity's content is set, and unbind can succeed only once per binding.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuthIDcardActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, and the null value also marks the
   * binding as already cleared.
   */
  public AuthIDcardActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; there is one per clickable view,
   * seven in all.
   */
  public View viewIvZm;

  public View viewLlZm;

  public View viewIvFm;

  public View viewLlFm;

  public View viewIvSc;

  public View viewLlSc;

  public View viewBtnNext;

  @UiThread
  public AuthIDcardActivity_ViewBinding(AuthIDcardActivity target) {
    // Searches from the window's decor view, so it only works once the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIDcardActivity_ViewBinding(final AuthIDcardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted string names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // For clickable views the lookup and the cast are split, so the same raw view can be stored on
    // the activity and also kept in viewIvZm for unbind.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    viewIvZm = view;
    // DebouncingOnClickListener drops a rapid repeat tap before calling doClick, so the handler
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    viewLlZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    viewIvFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    viewLlFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'oniv_scClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    viewIvSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onll_scClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    viewLlSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_scClicked();
      }
    });
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Unlike the six handlers above, ontv_9Clicked receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_9Clicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIDcardActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.llName = null;
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.ivSc = null;
    target.llSc = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;

    // The anonymous listeners capture target, so without clearing them the views would keep the
    // activity reachable after unbind.
    viewIvZm.setOnClickListener(null);
    viewIvZm = null;
    viewLlZm.setOnClickListener(null);
    viewLlZm = null;
    viewIvFm.setOnClickListener(null);
    viewIvFm = null;
    viewLlFm.setOnClickListener(null);
    viewLlFm = null;
    viewIvSc.setOnClickListener(null);
    viewIvSc = null;
    viewLlSc.setOnClickListener(null);
    viewLlSc = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
