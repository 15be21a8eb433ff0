/*
 * Connects SettingPayPwdInputAct's keyboard, payment-code input, title text and cancel text to the
 * views in its layout, and sends taps on the cancel text to onViewClicked. The constructor finds
 * each view by id and stores it in the matching activity field. unbind reverses this by clearing
 * those fields and the cancel listener, and it can run only once for each binding.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import com.tordaro.dri.widget.board.Keyboard;
import com.tordaro.dri.widget.board.PayEditText;

public class SettingPayPwdInputAct_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value here means the bindings are already cleared.
   */
  public SettingPayPwdInputAct target;

  public View viewTvCancel;

  @UiThread
  public SettingPayPwdInputAct_ViewBinding(SettingPayPwdInputAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdInputAct_ViewBinding(final SettingPayPwdInputAct target, View source) {
    this.target = target;

    View view;
    target.keyboardView_pay = Utils.findRequiredViewAsType(source, R.id.keyboardView_pay, "field 'keyboardView_pay'", Keyboard.class);
    target.PayEditText_pay = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'PayEditText_pay'", PayEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // Kept so that unbind can detach the listener after the activity's tvCancel field has been set
    // to null.
    viewTvCancel = view;
    // Butter Knife's debouncing listener drops a click that arrives before clicks are re-enabled
    // on the main thread. A quick double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_input_title = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tv_input_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdInputAct target = this.target;
    // The first unbind sets target to null, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboardView_pay = null;
    target.PayEditText_pay = null;
    target.tvCancel = null;
    target.tv_input_title = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
