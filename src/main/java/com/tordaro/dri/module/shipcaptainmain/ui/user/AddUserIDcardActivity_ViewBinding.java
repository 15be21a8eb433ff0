/*
 * Binds AddUserIDcardActivity's view fields to views found under a root view and sends clicks on
 * seven of them to handler methods on the activity. The constructor finds each view by id, casts
 * it to the field's type and stores it in the activity. For each clickable view it also attaches a
 * debounced listener and keeps the raw View in a field of this binding. unbind must run at most
 * once: it nulls every activity field, then uses the saved Views to detach their listeners. A
 * second call throws IllegalStateException.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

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

public class AddUserIDcardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public AddUserIDcardActivity target;

  /**
   * Kept apart from target.ivZm because unbind nulls the activity fields first and still needs
   * this reference to remove the click listener; the other *View fields below exist for the same
   * reason.
   */
  public View ivZmView;

  public View llZmView;

  public View ivFmView;

  public View llFmView;

  public View ivScView;

  public View llScView;

  public View btnNextView;

  @UiThread
  public AddUserIDcardActivity_ViewBinding(AddUserIDcardActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserIDcardActivity_ViewBinding(final AddUserIDcardActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the failure message thrown when the id is absent or
    // the view is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // One lookup serves both the field and the listener, so the view is found once and then cast
    // to the field type.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    ivZmView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls oniv_zmClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_zmClicked();
      }
    });
    // Each slot binds both its image and its surrounding layout to separate handlers, so a tap on
    // either one reaches the activity.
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
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'oniv_scClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oniv_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onll_scClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onll_scClicked();
      }
    });
    // llYyzz and the views bound after btnNext get no listener, so they need no saved View and no
    // cleanup beyond nulling the field.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_nextClicked();
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.et_bkcard = Utils.findRequiredViewAsType(source, R.id.et_bkcard, "field 'et_bkcard'", EditText.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserIDcardActivity target = this.target;
    // Because target is cleared on the next line, a second call to unbind reaches this throw
    // instead of running the cleanup again.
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
    target.etIdcard = null;
    target.et_bkcard = null;
    target.llId = null;
    target.et_mobile = null;

    // The listeners are removed through the saved references, which are still set even though the
    // activity fields above are now null.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    llFmView.setOnClickListener(null);
    llFmView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
