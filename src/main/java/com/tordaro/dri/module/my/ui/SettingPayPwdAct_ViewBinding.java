/*
 * Binds SettingPayPwdAct's username and code inputs and its content layout by id, and wires two
 * controls: btnCode calls clickCode and btnUpdate calls clickLogin. unbind nulls the fields and
 * removes both listeners through the kept views.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class SettingPayPwdAct_ViewBinding implements Unbinder {
  public SettingPayPwdAct target;

  /**
   * These two views are kept so that unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  public View viewBtnCode;
  public View viewBtnUpdate;

  @UiThread
  public SettingPayPwdAct_ViewBinding(SettingPayPwdAct target) {
    // Looks up every id inside the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdAct_ViewBinding(final SettingPayPwdAct target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or the view is of another type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    // btnCode is bound as a TextView, not a Button, so the layout's view with this id only needs
    // to be a TextView.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'clickCode'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    // Debouncing drops repeat taps until the first click is handled, so clickCode runs once for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // btnUpdate is wired to clickLogin and not to a method named after the button.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'clickLogin'");
    target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdAct target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.btnCode = null;
    target.llContent = null;
    target.etCode = null;
    target.btnUpdate = null;

    // Both listeners are detached so that neither keeps the captured activity alive.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
