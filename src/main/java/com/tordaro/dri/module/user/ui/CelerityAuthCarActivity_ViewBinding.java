/*
 * Binds three views of CelerityAuthCarActivity into its fields with ButterKnife: the car-number
 * and phone inputs and the next button. unbind clears them again. No listeners are set here, so
 * clicks on mButNext must be wired by the activity itself.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class CelerityAuthCarActivity_ViewBinding implements Unbinder {
  public CelerityAuthCarActivity target;

  @UiThread
  public CelerityAuthCarActivity_ViewBinding(CelerityAuthCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CelerityAuthCarActivity_ViewBinding(final CelerityAuthCarActivity target, View source) {
    this.target = target;

    target.mEtCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'mEtCarNo'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mButNext = Utils.findRequiredViewAsType(source, R.id.but_next, "field 'mButNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CelerityAuthCarActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCarNo = null;
    target.mEtPhone = null;
    target.mButNext = null;
  }
}
