/*
 * Attaches debounced click listeners to the two rows of the authentication-info screen: ll_sfz
 * calls ontv_1Clicked and ll_car calls ontv_2Clicked, each with the tapped view. No fields are
 * written on the activity. The two view references exist only so unbind can detach the listeners,
 * and a second unbind throws.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuthInfoActivity_ViewBinding implements Unbinder {
  public AuthInfoActivity target;

  public View viewLlSfz;

  public View viewLlCar;

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_sfz, "method 'ontv_1Clicked'");
    viewLlSfz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'ontv_2Clicked'");
    viewLlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLlSfz.setOnClickListener(null);
    viewLlSfz = null;
    viewLlCar.setOnClickListener(null);
    viewLlCar = null;
  }
}
