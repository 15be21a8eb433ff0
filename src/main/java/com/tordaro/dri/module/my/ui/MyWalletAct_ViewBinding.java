/*
 * Connects a MyWalletAct to its layout. Three TextViews and one ImageView are assigned to the
 * activity's fields, and six views get click listeners that call the activity's ontv_1Clicked to
 * ontv_6Clicked. The listener views are kept in fields so unbind can detach them. unbind nulls the
 * activity's fields, removes every listener and clears target; a second call throws
 * IllegalStateException.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class MyWalletAct_ViewBinding implements Unbinder {
  public MyWalletAct target;

  public View imgBackView;
  public View rlTxView;
  public View rlRecodeView;
  public View rlPayView;
  public View rlBankView;
  public View rlPointRecordView;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
    // img_back is both a field and a click target, so it is found once and then cast. The
    // description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvGoICList' and method 'ontv_6Clicked'");
    target.mIvGoICList = Utils.castView(view, R.id.img_back, "field 'mIvGoICList'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_6Clicked(p0);
      }
    });
    // The five row views have no activity field. This class keeps them only so that unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'ontv_1Clicked'");
    rlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_1Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recode, "method 'ontv_2Clicked'");
    rlRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_2Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'ontv_3Clicked'");
    rlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_3Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'ontv_4Clicked'");
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_4Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_point_record, "method 'ontv_5Clicked'");
    rlPointRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_5Clicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletAct target = this.target;
    // target is nulled before the fields, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvPoint = null;
    target.tvFrozenMoney = null;
    target.mIvGoICList = null;

    // Removing the listeners drops their hold on the activity, which each one captures as the
    // final target parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlTxView.setOnClickListener(null);
    rlTxView = null;
    rlRecodeView.setOnClickListener(null);
    rlRecodeView = null;
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    rlPointRecordView.setOnClickListener(null);
    rlPointRecordView = null;
  }
}
