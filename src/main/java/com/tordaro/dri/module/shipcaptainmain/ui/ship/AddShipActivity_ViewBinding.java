/*
 * Binds the add-ship screen's views into AddShipActivity's fields and sends taps on the update
 * button to clickUpdate, through a DebouncingOnClickListener that drops repeat taps arriving in
 * quick succession. It binds the same fields as the add-car binding plus tv_IdNumber. Each lookup
 * is required: Butter Knife's Utils throws if an id is absent from the layout or the view is of
 * the wrong class, so the activity's layout must be set before construction. unbind nulls every
 * bound field, then removes the button listener through the separately kept view reference.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class AddShipActivity_ViewBinding implements Unbinder {
  public AddShipActivity target;

  public View viewBtnUpdate;

  @UiThread
  public AddShipActivity_ViewBinding(AddShipActivity target) {
    // Searches from the decor view, so the one-argument form works only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShipActivity_ViewBinding(final AddShipActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_IdNumber, "field 'mEtIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    // Bound after the listener is attached; the order of these lookups only decides which missing
    // id is reported first.
    target.tv_IdNumber = Utils.findRequiredViewAsType(source, R.id.tv_IdNumber, "field 'tv_IdNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShipActivity target = this.target;
    // Turns a repeated unbind into an IllegalStateException with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.imgvRight = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llContent = null;
    target.tvShipName = null;
    target.etShipName = null;
    target.mEtIdNumber = null;
    target.btnUpdate = null;
    target.tv_IdNumber = null;

    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
