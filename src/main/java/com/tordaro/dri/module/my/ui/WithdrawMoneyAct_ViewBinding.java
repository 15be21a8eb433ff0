/*
 * Binds WithdrawMoneyAct's bank text, count text, amount and note inputs, bank container, bank
 * RecyclerView and selected-bank text. It also wires three click targets: the bank text to
 * chooseBankCard, the update button to ontv_1Clicked and the tv_all view to ontv_2Clicked. The
 * three clicked views are also kept in this binding, so unbind can detach their listeners after
 * the activity fields are cleared. Every lookup is required, so a layout that lacks any of these
 * ids makes construction throw.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;

public class WithdrawMoneyAct_ViewBinding implements Unbinder {
  public WithdrawMoneyAct target;

  /**
   * These view fields exist only so that unbind can remove the click listeners.
   */
  public View viewTvBank;
  public View viewBtnUpdate;
  public View viewTvAll;

  @UiThread
  public WithdrawMoneyAct_ViewBinding(WithdrawMoneyAct target) {
    // The decor view serves as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyAct_ViewBinding(final WithdrawMoneyAct target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast to TextView for the field and reused for the
    // listener, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'chooseBankCard'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBankCard();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'ontv_1Clicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    viewBtnUpdate = view;
    // Unlike chooseBankCard, ontv_1Clicked receives the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.mLlBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'mLlBank'", LinearLayout.class);
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'mRvBankList'", RecyclerView.class);
    target.mTvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'mTvSelectBank'", TextView.class);
    // tv_all has no activity field. Its only reference is viewTvAll, which unbind needs to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'ontv_2Clicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyAct target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.tvCount = null;
    target.etMoney = null;
    target.btnUpdate = null;
    target.et_note = null;
    target.mLlBank = null;
    target.mRvBankList = null;
    target.mTvSelectBank = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewBtnUpdate.setOnClickListener(null);
    viewBtnUpdate = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
  }
}
