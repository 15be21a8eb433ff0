/*
 * Finds the end-address row, its icon, title, address and contact texts, the money and fee texts
 * and the confirm button in ConfirmWayBillDialog's view. It stores each of these in the dialog's
 * field and sends confirm taps to onViewClicked. Only the two-argument constructor exists, so the
 * caller provides the root view. unbind nulls the nine fields and detaches the confirm listener.
 */
package com.tordaro.dri.module.order.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class ConfirmWayBillDialog_ViewBinding implements Unbinder {
  public ConfirmWayBillDialog target;

  /**
   * The confirm view is kept so that unbind can remove its listener.
   */
  public View viewBtnConfirm;

  @UiThread
  public ConfirmWayBillDialog_ViewBinding(final ConfirmWayBillDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id, or a view of another class, throws during construction.
    target.rlEndAddress = Utils.findRequiredViewAsType(source, R.id.rl_end_address, "field 'rlEndAddress'", RelativeLayout.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    // The field tvEndLink is filled from the view with id tv_end_name. Renaming either side must
    // keep this pairing.
    target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndLink'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The button is looked up once, then cast to Button for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFeeTag = Utils.findRequiredViewAsType(source, R.id.tv_fee_tag, "field 'tvFeeTag'", TextView.class);
    target.tv_fee_num = Utils.findRequiredViewAsType(source, R.id.tv_fee_num, "field 'tv_fee_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmWayBillDialog target = this.target;
    // A second unbind throws, because the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEndAddress = null;
    target.ivEnd = null;
    target.tvEndTitle = null;
    target.tvEndAddress = null;
    target.tvEndLink = null;
    target.tvMoney = null;
    target.btnConfirm = null;
    target.tvFeeTag = null;
    target.tv_fee_num = null;

    // The listener is cleared last, through the kept view, after the dialog's fields are already
    // null.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
