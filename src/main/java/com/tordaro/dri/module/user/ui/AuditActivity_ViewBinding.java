/*
 * Binds AuditActivity's toolbar views, two tip text views and the btn_coplete button. Taps on that
 * button go to onComplete through a DebouncingOnClickListener, which drops repeat taps arriving in
 * quick succession. All lookups are required: Butter Knife's Utils throws if an id is missing from
 * the layout or its view has another class. unbind nulls each bound field and then removes the
 * button's listener, and it may run only once.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuditActivity_ViewBinding implements Unbinder {
  public AuditActivity target;

  /**
   * Held apart from target.btnCoplete so the listener can be removed once the activity field is
   * nulled.
   */
  public View viewBtnCoplete;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Looks up views from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_coplete, "field 'btnCoplete' and method 'onComplete'");
    target.btnCoplete = Utils.castView(view, R.id.btn_coplete, "field 'btnCoplete'", Button.class);
    viewBtnCoplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // A repeated unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.imgvRight = null;
    target.tvRight = null;
    target.tvTipTitle = null;
    target.tvTip = null;
    target.tvLeft = null;
    target.btnCoplete = null;

    viewBtnCoplete.setOnClickListener(null);
    viewBtnCoplete = null;
  }
}
