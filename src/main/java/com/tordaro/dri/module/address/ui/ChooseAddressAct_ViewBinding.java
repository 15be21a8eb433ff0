/*
 * Extends the shared list binding for ChooseAddressAct. The base constructor binds the list views
 * first; then the search field is bound and the add button's click calls add(). unbind clears its
 * own bindings before handing over to the base unbind, and it throws if called twice.
 */
package com.tordaro.dri.module.address.ui;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseListActivity_ViewBinding;

public class ChooseAddressAct_ViewBinding extends BaseListActivity_ViewBinding {
  public ChooseAddressAct target;

  public View viewBtnAdd;

  @UiThread
  public ChooseAddressAct_ViewBinding(ChooseAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressAct_ViewBinding(final ChooseAddressAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The add button is only a click target and has no field. The view is still kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    super.unbind();
  }
}
