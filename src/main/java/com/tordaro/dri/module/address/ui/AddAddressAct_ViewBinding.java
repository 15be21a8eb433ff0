/*
 * Connects AddAddressAct's views to its fields. The constructor looks up five views in the source,
 * casting each to its expected type, and wires the address field's click to clickMapAddress.
 * unbind reverses this by nulling the fields and removing the listener, and it may run only once.
 */
package com.tordaro.dri.module.address.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class AddAddressAct_ViewBinding implements Unbinder {
  public AddAddressAct target;

  public View viewEtAddress;

  @UiThread
  public AddAddressAct_ViewBinding(AddAddressAct target) {
    // The one-argument form searches the activity window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressAct_ViewBinding(final AddAddressAct target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The address view is both a field and a click target. It is found once as a plain View, cast
    // afterwards, and kept in viewEtAddress so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'clickMapAddress'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMapAddress();
      }
    });
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressAct target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.etName = null;
    target.etAddress = null;
    target.etLinkman = null;
    target.etMobile = null;

    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
  }
}
