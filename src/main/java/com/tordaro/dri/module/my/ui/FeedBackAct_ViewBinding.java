/*
 * Binds FeedBackAct's confirm button, multi-line input, name and phone inputs and radio group by
 * id. The confirm button is wired to onViewClicked through a debouncing listener, and unbind nulls
 * the fields and removes that listener.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import com.tordaro.dri.widget.LinesEditView;

public class FeedBackAct_ViewBinding implements Unbinder {
  public FeedBackAct target;

  public View viewBtnConfirm;

  @UiThread
  public FeedBackAct_ViewBinding(FeedBackAct target) {
    // Searches the decor view of the activity's window for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, then both cast into btnConfirm and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // Each required lookup throws when the id is absent or the type differs, and its message names
    // the field.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", LinesEditView.class);
    target.et_help_name = Utils.findRequiredViewAsType(source, R.id.et_help_name, "field 'et_help_name'", EditText.class);
    target.et_help_phone = Utils.findRequiredViewAsType(source, R.id.et_help_phone, "field 'et_help_phone'", EditText.class);
    target.rg_help_su = Utils.findRequiredViewAsType(source, R.id.rg_help_su, "field 'rg_help_su'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAct target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etInfo = null;
    target.et_help_name = null;
    target.et_help_phone = null;
    target.rg_help_su = null;

    // Clearing the listener drops the captured reference to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
