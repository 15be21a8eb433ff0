/*
 * Adds BankCardManagerAct's add button to the shared list binding. The base constructor binds
 * first; then the button is stored in btnAdd and its debounced click calls onViewClicked. unbind
 * clears this layer before calling the base unbind, and it refuses a second call.
 */
package com.tordaro.dri.module.bankcard.ui;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class BankCardManagerAct_ViewBinding extends BaseListActivity_ViewBinding {
  public BankCardManagerAct target;

  public View viewBtnAdd;

  @UiThread
  public BankCardManagerAct_ViewBinding(BankCardManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerAct_ViewBinding(final BankCardManagerAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves as both the field and the click target. The view is also kept in
    // viewBtnAdd so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAdd = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    super.unbind();
  }
}
