/*
 * Binds AuthCBYYZActivity's views and click handlers. The constructor looks up each view by id
 * under the source view, stores it in the activity's fields and attaches debouncing listeners that
 * call the matching activity methods. It keeps its own references to the clickable views so that
 * unbind can detach those listeners and clear every bound field. Create it after the activity's
 * layout is set, and call unbind at most once.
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

public class AuthCBYYZActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  public AuthCBYYZActivity activity;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View zmImageView;

  public View zmLayoutView;

  public View fmImageView;

  public View fmLayoutView;

  public View nextButtonView;

  public View myImageView;

  public View myLayoutView;

  public View cbyyzView;

  @UiThread
  public AuthCBYYZActivity_ViewBinding(AuthCBYYZActivity activity) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AuthCBYYZActivity_ViewBinding(final AuthCBYYZActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails the same way if the view is not the declared type.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    activity.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    zmImageView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.oniv_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    activity.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    zmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
    activity.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    fmImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.oniv_fmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
    activity.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    fmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onll_fmClicked();
      }
    });
    // ll_yyzz and rl_root are bound without click listeners, so unbind only nulls them.
    activity.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
    activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.ontv_9Clicked(p0);
      }
    });
    activity.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    // iv_my calls onll_scClicked and ll_my calls oniv_scClicked; both handlers select the same
    // "my" slot.
    view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onll_scClicked'");
    activity.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
    myImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onll_scClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'oniv_scClicked'");
    activity.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    myLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.oniv_scClicked();
      }
    });
    // tv_cbyyz has no activity field; only its click handler is bound, and that handler receives
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_cbyyz, "method 'ontv_10Clicked'");
    cbyyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.ontv_10Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if already unbound. Otherwise it detaches the activity first, then nulls the bound
    // fields and removes every listener, so the views no longer reach the activity through their
    // listeners.
    AuthCBYYZActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivZm = null;
    activity.llZm = null;
    activity.ivFm = null;
    activity.llFm = null;
    activity.llYyzz = null;
    activity.btnNext = null;
    activity.rlRoot = null;
    activity.ivMy = null;
    activity.llMy = null;

    zmImageView.setOnClickListener(null);
    zmImageView = null;
    zmLayoutView.setOnClickListener(null);
    zmLayoutView = null;
    fmImageView.setOnClickListener(null);
    fmImageView = null;
    fmLayoutView.setOnClickListener(null);
    fmLayoutView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    myImageView.setOnClickListener(null);
    myImageView = null;
    myLayoutView.setOnClickListener(null);
    myLayoutView = null;
    cbyyzView.setOnClickListener(null);
    cbyyzView = null;
  }
}
