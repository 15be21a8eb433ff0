/*
 * Binds the AuthCarActivity layout into that activity's fields and connects nine clickable views
 * to its handler methods. The constructor runs in layout order: toolbar and form fields, the two
 * selector rows, the next button, then the image slots for the front, back and transport photos,
 * and last the plain fields for phone, state, hint, containers and the empty-state layout. Each
 * view that gets a listener is also stored here so that unbind can detach it. unbind clears the 32
 * activity fields, removes the nine listeners and throws if it is called a second time.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.widget.empty.EmptyLayout;

public class AuthCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which uses null to detect a second call.
   */
  public AuthCarActivity target;

  /**
   * Each of the nine View fields below keeps a view that has a click listener, so unbind can
   * detach it; none of them is an activity field by itself.
   */
  public View llCllxView;

  public View llCcView;

  public View btnNextView;

  public View ivZmView;

  public View llZmView;

  public View ivFmView;

  public View llFmView;

  public View ivTransportView;

  public View llTransportView;

  @UiThread
  public AuthCarActivity_ViewBinding(AuthCarActivity target) {
    // Searches from the decor view, so every id in the window can be found; the activity's content
    // must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCarActivity_ViewBinding(final AuthCarActivity target, View source) {
    this.target = target;

    View view;
    // Toolbar parts are bound as plain fields with no click handling here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
    target.llCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'llCarNo'", LinearLayout.class);
    // findRequiredView returns an untyped View, so no cast is needed for this field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tvCllx'", TextView.class);
    // The row is bound both as a field and as a click source; its handler receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.ll_cllx, "field 'llCllx' and method 'ontv_8Clicked'");
    target.llCllx = Utils.castView(view, R.id.ll_cllx, "field 'llCllx'", LinearLayout.class);
    llCllxView = view;
    // A debouncing listener lets only one of several fast taps reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_8Clicked(p0);
      }
    });
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cc, "field 'llCc' and method 'ontv_9Clicked'");
    target.llCc = Utils.castView(view, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
    llCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_9Clicked(p0);
      }
    });
    target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'tvTravel'", TextView.class);
    target.llTravel = Utils.findRequiredViewAsType(source, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
    // This handler takes no arguments, while the selector rows and the transport slot pass the
    // clicked view along.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // The layout ids iv_zm and ll_zm feed the fields mIvIdCardFront and mLlIdCardFront, so the
    // field names do not match the ids.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'mIvIdCardFront' and method 'oniv_zmClicked'");
    target.mIvIdCardFront = Utils.castView(view, R.id.iv_zm, "field 'mIvIdCardFront'", ImageView.class);
    ivZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'mLlIdCardFront' and method 'onll_zmClicked'");
    target.mLlIdCardFront = Utils.castView(view, R.id.ll_zm, "field 'mLlIdCardFront'", LinearLayout.class);
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    // The back slot follows the same pattern with iv_fm and ll_fm; the image and its placeholder
    // row each call their own handler.
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'mIvIdCardContrary' and method 'oniv_fmClicked'");
    target.mIvIdCardContrary = Utils.castView(view, R.id.iv_fm, "field 'mIvIdCardContrary'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'mLlIdCardContrary' and method 'onll_fmClicked'");
    target.mLlIdCardContrary = Utils.castView(view, R.id.ll_fm, "field 'mLlIdCardContrary'", LinearLayout.class);
    llFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_fmClicked();
      }
    });
    // The transport image and its row call ontv_6Clicked and ontv_7Clicked, and both pass the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.iv_transport, "field 'mIvTransport' and method 'ontv_6Clicked'");
    target.mIvTransport = Utils.castView(view, R.id.iv_transport, "field 'mIvTransport'", ImageView.class);
    ivTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_6Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport, "field 'mLlTransport' and method 'ontv_7Clicked'");
    target.mLlTransport = Utils.castView(view, R.id.ll_transport, "field 'mLlTransport'", LinearLayout.class);
    llTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_7Clicked(p0);
      }
    });
    // Everything from here to the end is bound as a field only, with no listener, so none of it
    // appears among the View fields cleared in unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.mRlTransport = Utils.findRequiredViewAsType(source, R.id.rl_transport, "field 'mRlTransport'", RelativeLayout.class);
    target.rl_zm = Utils.findRequiredViewAsType(source, R.id.rl_zm, "field 'rl_zm'", RelativeLayout.class);
    target.rl_fm = Utils.findRequiredViewAsType(source, R.id.rl_fm, "field 'rl_fm'", RelativeLayout.class);
    target.llMax = Utils.findRequiredViewAsType(source, R.id.ll_max, "field 'llMax'", LinearLayout.class);
    // The field emptyLayout comes from R.id.error_layout and is checked against the EmptyLayout
    // widget type, so the layout must use that class under this id.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local variable first, so the field can be nulled at once while
    // the local is still used to clear the activity's fields.
    AuthCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled here, including the ones with no
    // listener, so the activity holds no views after unbind.
    target.tvLeft = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.etCarNo = null;
    target.llCarNo = null;
    target.viewLine = null;
    target.tvCllx = null;
    target.llCllx = null;
    target.tvCc = null;
    target.llCc = null;
    target.tvTravel = null;
    target.llTravel = null;
    target.btnNext = null;
    target.rlRoot = null;
    target.mIvIdCardFront = null;
    target.mLlIdCardFront = null;
    target.mIvIdCardContrary = null;
    target.mLlIdCardContrary = null;
    target.mIvTransport = null;
    target.mLlTransport = null;
    target.etPhone = null;
    target.llPhone = null;
    target.llState = null;
    target.mTvState = null;
    target.ivHint = null;
    target.mRlTransport = null;
    target.rl_zm = null;
    target.rl_fm = null;
    target.llMax = null;
    target.emptyLayout = null;

    // Listeners are detached in the same order they were attached; any listener added in the
    // constructor also needs a matching line here.
    llCllxView.setOnClickListener(null);
    llCllxView = null;
    llCcView.setOnClickListener(null);
    llCcView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    llFmView.setOnClickListener(null);
    llFmView = null;
    ivTransportView.setOnClickListener(null);
    ivTransportView = null;
    llTransportView.setOnClickListener(null);
    llTransportView = null;
  }
}
