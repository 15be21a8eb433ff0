/*
 * Connects the crew auth activity to its layout. Each view id is looked up in a source view, cast
 * to the field's type and stored on the activity. The six slot views and the next button get click
 * listeners that call the matching handler, and they are also kept here so that unbind can detach
 * them. unbind may run only once; a second call throws IllegalStateException.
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

public class AddAuthCrewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value is how a repeated unbind is detected.
   */
  public AddAuthCrewActivity target;

  /**
   * Kept only so that unbind can remove the click listener; llYyzz and rlRoot have no listener and
   * are not kept.
   */
  public View zmView;
  public View zmLayoutView;
  public View fmView;
  public View fmLayoutView;
  public View threeView;
  public View threeLayoutView;
  public View nextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public AddAuthCrewActivity_ViewBinding(AddAuthCrewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAuthCrewActivity_ViewBinding(final AddAuthCrewActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and findRequiredView uses it in the
    // error raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    zmView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    zmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    fmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    fmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_fmClicked();
      }
    });
    // iv_three is wired to onll_scClicked and ll_three to oniv_scClicked, matching the @OnClick
    // annotations on the activity.
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onll_scClicked'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'oniv_scClicked'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    threeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_scClicked();
      }
    });
    // llYyzz and rlRoot get no listener, so findRequiredViewAsType finds and casts them in one
    // step.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler that receives the clicked view.
        target.ontv_9Clicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAuthCrewActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.ivThree = null;
    target.llThree = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity.
    zmView.setOnClickListener(null);
    zmView = null;
    zmLayoutView.setOnClickListener(null);
    zmLayoutView = null;
    fmView.setOnClickListener(null);
    fmView = null;
    fmLayoutView.setOnClickListener(null);
    fmLayoutView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    threeLayoutView.setOnClickListener(null);
    threeLayoutView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
