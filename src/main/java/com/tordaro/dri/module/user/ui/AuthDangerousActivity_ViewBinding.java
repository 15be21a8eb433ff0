/*
 * Binds the AuthDangerousActivity layout to its fields with ButterKnife. The constructor finds the
 * name input, the next button and the two zm views, stores them in the activity, and sends clicks
 * on the last three to its handlers. unbind undoes this and may run once per binding.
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

public class AuthDangerousActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that null and throws.
   */
  public AuthDangerousActivity target;

  /**
   * The binding keeps its own references to the clickable views so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  public View viewBtnNext;
  public View viewLlZm;
  public View viewIvZm;

  @UiThread
  public AuthDangerousActivity_ViewBinding(AuthDangerousActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDangerousActivity_ViewBinding(final AuthDangerousActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // A debouncing listener ignores a repeat click that arrives before it re-enables itself, so a
    // quick double tap reaches onbtn_nextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtn_nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    viewLlZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    viewIvZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthDangerousActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btnNext = null;
    target.llZm = null;
    target.ivZm = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlZm.setOnClickListener(null);
    viewLlZm = null;
    viewIvZm.setOnClickListener(null);
    viewIvZm = null;
  }
}
