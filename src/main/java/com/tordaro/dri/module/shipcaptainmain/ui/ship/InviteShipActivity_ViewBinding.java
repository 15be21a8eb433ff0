/*
 * Binds InviteShipActivity's form: toolbar views, ship-name, name and phone inputs with their
 * labels, two ship image views and an update button. Taps on img_ship go to onll_zmClicked, taps
 * on img_ship2 go to oniv_zmClicked, and taps on btn_update go to clickUpdate. Each goes through a
 * DebouncingOnClickListener that drops repeat taps arriving in quick succession. Each clickable
 * view is also stored in its own field so unbind can detach the listener after the activity's
 * fields are cleared. All lookups are required; Butter Knife's Utils throws on a missing id or a
 * wrong view class, so the layout must be set first.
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

public class InviteShipActivity_ViewBinding implements Unbinder {
  public InviteShipActivity target;

  /**
   * Three listener-holding views, one per clickable id; unbind reads each of them, and the
   * constructor sets all three unless a lookup throws.
   */
  public View viewImgShip;
  public View viewImgShip2;
  public View viewBtnUpdate;

  @UiThread
  public InviteShipActivity_ViewBinding(InviteShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShipActivity_ViewBinding(final InviteShipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it receives the lookup, is cast into the activity field,
    // stored, and given a listener before the next one.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llShip = Utils.findRequiredViewAsType(source, R.id.ll_ship, "field 'llShip'", LinearLayout.class);
    // findRequiredView then castView, rather than one typed lookup, keeps the plain View for the
    // listener while the field gets the ImageView.
    view = Utils.findRequiredView(source, R.id.img_ship, "field 'imgShip' and method 'onll_zmClicked'");
    target.imgShip = Utils.castView(view, R.id.img_ship, "field 'imgShip'", ImageView.class);
    viewImgShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onll_zmClicked();
      }
    });
    // A separate listener instance, so taps on this second image call a different method on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_ship2, "field 'imgShip2' and method 'oniv_zmClicked'");
    target.imgShip2 = Utils.castView(view, R.id.img_ship2, "field 'imgShip2'", ImageView.class);
    viewImgShip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oniv_zmClicked();
      }
    });
    target.llShip2 = Utils.findRequiredViewAsType(source, R.id.ll_ship2, "field 'llShip2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdate();
      }
    });
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works on a local copy and nulls the field first, so a second call hits the guard and
    // throws.
    InviteShipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.etShipName = null;
    target.etName = null;
    target.etPhone = null;
    target.llShip = null;
    target.imgShip = null;
    target.imgShip2 = null;
    target.llShip2 = null;
    target.btnUpdate = null;
    target.tvShipName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llContent = null;

    // Detaching the listeners drops their hold on the activity, since each anonymous listener
    // captures target.
    viewImgShip.setOnClickListener(null);
    viewImgShip = null;
    viewImgShip2.setOnClickListener(null);
    viewImgShip2 = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
  }
}
