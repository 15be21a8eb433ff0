/*
 * Binds the content container and the five text inputs of AddCardIssueAct by id, and nulls them
 * again in unbind. No click handlers are set, so unbind has no listeners to remove.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class AddCardIssueAct_ViewBinding implements Unbinder {
  public AddCardIssueAct target;

  @UiThread
  public AddCardIssueAct_ViewBinding(AddCardIssueAct target) {
    // Searches the whole decor view of the activity's window for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardIssueAct_ViewBinding(final AddCardIssueAct target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view is not the stated type, so a layout
    // without one of these views fails during binding.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etKdlrr = Utils.findRequiredViewAsType(source, R.id.et_kdlrr, "field 'etKdlrr'", EditText.class);
    target.etHwdj = Utils.findRequiredViewAsType(source, R.id.et_hwdj, "field 'etHwdj'", EditText.class);
    target.etKqdjsz = Utils.findRequiredViewAsType(source, R.id.et_kqdjsz, "field 'etKqdjsz'", EditText.class);
    target.etMl = Utils.findRequiredViewAsType(source, R.id.et_ml, "field 'etMl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardIssueAct target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.etName = null;
    target.etKdlrr = null;
    target.etHwdj = null;
    target.etKqdjsz = null;
    target.etMl = null;
  }
}
