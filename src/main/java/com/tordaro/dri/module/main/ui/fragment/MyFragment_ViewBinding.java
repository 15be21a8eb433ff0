/*
 * Binds MyFragment's views to its fields with Butter Knife and sends clicks on fourteen views to
 * the fragment's handler methods. The constructor resolves each id in the source hierarchy and
 * fails fast on a missing or mistyped view. It stores each clickable view so unbind can later
 * remove that view's listener. Unlike IndexFragment's binding, this one implements Unbinder
 * directly, so there is no base binding to call first or release last. Unbind must follow
 * construction and may run only once.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder itself rather than extending another binding, so all of MyFragment's lookups
 * and cleanup live in this class.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind treats null here as already cleared.
   */
  public MyFragment target;

  /**
   * view49 to view62 hold the fourteen views given click listeners, in constructor order. For
   * rl_help2 and ll_auth (view61, view62) the fragment has no field, so these are the only
   * references this class keeps to them.
   */
  public View view49;

  public View view50;

  public View view51;

  public View view52;

  public View view53;

  public View view54;

  public View view55;

  public View view56;

  public View view57;

  public View view58;

  public View view59;

  public View view60;

  public View view61;

  public View view62;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // There is no superclass binding to run, so target is stored and the lookups start at once.
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException naming
    // 'tvTitle' if tv_title is missing from source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'ontv_1Clicked'");
    // iv_photo must be a CircleImageView in the layout. A plain ImageView with this id fails the
    // cast and aborts the whole binding.
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    view49 = view;
    // The debounced listener ignores a repeat tap before its debounce resets. It captures the
    // constructor's target parameter, so clearing this.target alone would not stop it from calling
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_1Clicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.myContent = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'myContent'", RelativeLayout.class);
    target.rlUserCenter = Utils.findRequiredViewAsType(source, R.id.rl_user_center, "field 'rlUserCenter'", RelativeLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    // Handler numbers do not follow lookup order: rl_wallet goes to ontv_2Clicked, rl_recommend to
    // ontv_10Clicked, and rl_help to ontv_4Clicked. Renaming a handler in MyFragment means
    // changing the matching call here as well.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'ontv_2Clicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_2Clicked(v);
      }
    });
    target.tvDataManager = Utils.findRequiredViewAsType(source, R.id.tv_data_manager, "field 'tvDataManager'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.ivFee = Utils.findRequiredViewAsType(source, R.id.iv_fee, "field 'ivFee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_fee, "field 'rlPayFee' and method 'ontv_3Clicked'");
    target.rlPayFee = Utils.castView(view, R.id.rl_pay_fee, "field 'rlPayFee'", RelativeLayout.class);
    view51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_3Clicked(v);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'ontv_10Clicked'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    view52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_10Clicked(v);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'ontv_4Clicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_4Clicked(v);
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_link, "field 'rlLink' and method 'ontv_7Clicked'");
    target.rlLink = Utils.castView(view, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    view54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_7Clicked(v);
      }
    });
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'ontv_8Clicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_8Clicked(v);
      }
    });
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // refreshLayout must be a SmartRefreshLayout. This class attaches no listener to it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'ontv_11Clicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    view56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_11Clicked(v);
      }
    });
    target.tvShipManage = Utils.findRequiredViewAsType(source, R.id.tv_ship_manage, "field 'tvShipManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ship_manage, "field 'rlShipManage' and method 'ontv_12Clicked'");
    target.rlShipManage = Utils.castView(view, R.id.rl_ship_manage, "field 'rlShipManage'", RelativeLayout.class);
    view57 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_12Clicked(v);
      }
    });
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.ivDeal = Utils.findRequiredViewAsType(source, R.id.iv_deal, "field 'ivDeal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_deal, "field 'rlDeal' and method 'ontv_6Clicked'");
    target.rlDeal = Utils.castView(view, R.id.rl_deal, "field 'rlDeal'", RelativeLayout.class);
    view58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_6Clicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade, "field 'rl_trade' and method 'ontv_13Clicked'");
    target.rl_trade = Utils.castView(view, R.id.rl_trade, "field 'rl_trade'", RelativeLayout.class);
    view59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_13Clicked(v);
      }
    });
    // mTvCarInfo, mIvWarn and mIvRightIcon are bound for display only and are not clickable
    // through this class.
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mIvWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'mIvWarn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'mRlAgent' and method 'ontv_14Clicked'");
    target.mRlAgent = Utils.castView(view, R.id.rl_agent, "field 'mRlAgent'", RelativeLayout.class);
    view60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_14Clicked(v);
      }
    });
    target.mIvRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'mIvRightIcon'", ImageView.class);
    // rl_help2 is bound for its click alone: the description names only the method, no field is
    // assigned, and view61 holds the view until unbind.
    view = Utils.findRequiredView(source, R.id.rl_help2, "method 'ontv_5Clicked'");
    view61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_5Clicked(v);
      }
    });
    // ll_auth works the same way as rl_help2: only ontv_9Clicked is wired, and view62 is the sole
    // stored reference.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'ontv_9Clicked'");
    view62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_9Clicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws here, because the first one nulls this.target before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, all 38 of them. A field added to the
    // constructor needs a matching null here, or the fragment keeps that view after unbind.
    target.tvTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCarnum = null;
    target.tvAuth = null;
    target.myContent = null;
    target.rlUserCenter = null;
    target.tvWallet = null;
    target.tvMoney = null;
    target.ivWallet = null;
    target.rlWallet = null;
    target.tvDataManager = null;
    target.tvFee = null;
    target.ivFee = null;
    target.rlPayFee = null;
    target.tvRecommend = null;
    target.rlRecommend = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.tvShare = null;
    target.rlLink = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.tvTotalOrder = null;
    target.tvTotalIncome = null;
    target.refreshLayout = null;
    target.tvRed = null;
    target.rlMessage = null;
    target.tvShipManage = null;
    target.rlShipManage = null;
    target.tvDeal = null;
    target.ivDeal = null;
    target.rlDeal = null;
    target.rl_trade = null;
    target.mTvCarInfo = null;
    target.mIvWarn = null;
    target.mRlAgent = null;
    target.mIvRightIcon = null;

    // Each view field is non-null after construction, so these calls cannot fail on a first
    // unbind. Removing the listeners from view61 and view62 as well means rl_help2 and ll_auth
    // also stop reaching the fragment.
    view49.setOnClickListener(null);
    view49 = null;
    view50.setOnClickListener(null);
    view50 = null;
    view51.setOnClickListener(null);
    view51 = null;
    view52.setOnClickListener(null);
    view52 = null;
    view53.setOnClickListener(null);
    view53 = null;
    view54.setOnClickListener(null);
    view54 = null;
    view55.setOnClickListener(null);
    view55 = null;
    view56.setOnClickListener(null);
    view56 = null;
    view57.setOnClickListener(null);
    view57 = null;
    view58.setOnClickListener(null);
    view58 = null;
    view59.setOnClickListener(null);
    view59 = null;
    view60.setOnClickListener(null);
    view60 = null;
    view61.setOnClickListener(null);
    view61 = null;
    view62.setOnClickListener(null);
    view62 = null;
  }
}
