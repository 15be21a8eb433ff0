/*
 * Binds InputLoadWeightAct's load input and sends taps on the submit button to onViewClicked,
 * passing the tapped view. The button has no activity field, so this binding keeps its only
 * reference for unbind.
 */
package com.tordaro.dri.module.order.ui;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class InputLoadWeightAct_ViewBinding implements Unbinder {
  public InputLoadWeightAct target;

  public View viewBtnSubmit;

  /**
   * The decor view is the search root, so the content view must already be set.
   */
  @UiThread
  public InputLoadWeightAct_ViewBinding(InputLoadWeightAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLoadWeightAct_ViewBinding(final InputLoadWeightAct target, View source) {
    this.target = target;

    View view;
    target.etLoad = Utils.findRequiredViewAsType(source, R.id.et_load, "field 'etLoad'", EditText.class);
    // A method-only binding: no cast is made, and the view is stored only in viewBtnSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputLoadWeightAct target = this.target;
    // unbind runs once. After that, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoad = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
