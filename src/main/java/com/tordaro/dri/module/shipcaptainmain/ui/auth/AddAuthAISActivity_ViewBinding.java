/*
 * Binds AddAuthAISActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, casts it into the activity's field, and attaches
 * a DebouncingOnClickListener that calls the matching handler. The clickable views are kept in
 * fields of this class so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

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

public class AddAuthAISActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AddAuthAISActivity target;

  private View ivZmView;

  private View llZmView;

  private View btnNextView;

  private View mmsiInfoView;

  @UiThread
  public AddAuthAISActivity_ViewBinding(AddAuthAISActivity target) {
    // With no explicit source view, the window's decor view is searched, so the layout must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthAISActivity_ViewBinding(final AddAuthAISActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    target.etMmsi = Utils.findRequiredViewAsType(source, R.id.et_mmsi, "field 'etMmsi'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    // The DebouncingOnClickListener from ButterKnife drops repeat clicks that arrive in quick
    // succession before forwarding to oniv_zmClicked.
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
    // ivFm is bound as a field only and gets no click listener.
    target.ivFm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_1Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // iv_mmsi_info has no field on the activity; its view is kept here only so its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.iv_mmsi_info, "method 'ontv_2Clicked'");
    mmsiInfoView = view;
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
    AddAuthAISActivity target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMmsi = null;
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // released activity.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    mmsiInfoView.setOnClickListener(null);
    mmsiInfoView = null;
  }
}
