/*
 * Connects a WayBillDetailAct to the views of its layout and later releases them. The constructor
 * looks up each required view by resource id and stores it in the matching field of the activity.
 * For nine clickable views it also attaches a debouncing listener that forwards the click to a
 * handler method on the activity, and keeps those views in this object's own fields. unbind
 * reverses both steps: it nulls the activity's view fields, then detaches the nine listeners and
 * drops the stored views. The constructor must run after the activity's layout is in place, and
 * unbind may be called only once per binding.
 */
package com.tordaro.dri.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity plus the nine views that carry click listeners, because unbind needs
 * those views again to remove their listeners; every other view is reachable only through the
 * activity's own fields.
 */
public class WayBillDetailAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released,
   * which unbind uses to reject a second call.
   */
  public WayBillDetailAct target;

  /**
   * Each of these View fields keeps one clickable view from the constructor until unbind removes
   * its listener; startAddressView and endAddressView have no counterpart field on the activity,
   * so these fields are their only reference here.
   */
  public View waybillProcessView;

  public View confirmView;

  public View htView;

  public View shipNameView;

  public View fjView;

  public View xxbView;

  public View protocolView;

  public View startAddressView;

  public View endAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view or the required lookups below fail.
   */
  @UiThread
  public WayBillDetailAct_ViewBinding(WayBillDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can run against any view that contains these ids. Every
   * lookup is required: ButterKnife's Utils throws an IllegalStateException, built from the quoted
   * description, when an id is missing or the view is not of the requested class. A layout change
   * that drops or retypes one of these views therefore fails here, when the binding is created,
   * rather than later.
   */
  @UiThread
  public WayBillDetailAct_ViewBinding(final WayBillDetailAct target, View source) {
    this.target = target;

    // Plain fields are found and cast in one call; the quoted text only feeds the error message.
    target.ivSosial = Utils.findRequiredViewAsType(source, R.id.iv_sosial, "field 'ivSosial'", ImageView.class);
    target.ivWatting = Utils.findRequiredViewAsType(source, R.id.iv_watting, "field 'ivWatting'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    // Click-bound views take two steps: the untyped View is kept for the listener and for unbind,
    // and a cast copy goes into the activity field. The local variable view is reused for each of
    // these blocks.
    View view = Utils.findRequiredView(source, R.id.tv_waybill_process, "field 'tvWaybillProcess' and method 'onprocessClicked'");
    target.tvWaybillProcess = Utils.castView(view, R.id.tv_waybill_process, "field 'tvWaybillProcess'", TextView.class);
    waybillProcessView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches the
    // handler once; the anonymous class captures target, which is why unbind later removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onprocessClicked();
      }
    });
    target.tvTrackNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_track_number_title, "field 'tvTrackNumberTitle'", TextView.class);
    target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CardView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // viewLine is bound without a cast, so any View subclass in the layout is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // These et-prefixed ids are bound as TextView; the type check only requires a TextView or
    // subclass, so an EditText in the layout also passes.
    target.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    target.tvChestNumber = Utils.findRequiredViewAsType(source, R.id.tv_chest_number, "field 'tvChestNumber'", TextView.class);
    target.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tv_seal_number, "field 'tvSealNumber'", TextView.class);
    target.llJzx = Utils.findRequiredViewAsType(source, R.id.ll_jzx, "field 'llJzx'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // The confirm button forwards its clicks to onViewClicked on the activity, kept in confirmView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // btnTousu is bound as a field only; no listener is attached here, so any click handling for
    // it must be set up by the activity itself.
    target.btnTousu = Utils.findRequiredViewAsType(source, R.id.btn_tous, "field 'btnTousu'", Button.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
    target.llGfSingle = Utils.findRequiredViewAsType(source, R.id.ll_gf_single, "field 'llGfSingle'", LinearLayout.class);
    target.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tv_gh1, "field 'tvGh1'", TextView.class);
    target.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tv_ft1, "field 'tvFt1'", TextView.class);
    target.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tv_gh2, "field 'tvGh2'", TextView.class);
    target.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tv_ft2, "field 'tvFt2'", TextView.class);
    target.llGfDouble = Utils.findRequiredViewAsType(source, R.id.ll_gf_double, "field 'llGfDouble'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
    target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
    // A layout row acts as the click target here; the RelativeLayout cast means the rl_ht id must
    // stay on a RelativeLayout or binding throws.
    view = Utils.findRequiredView(source, R.id.rl_ht, "field 'rlHt' and method 'clickHt'");
    target.rlHt = Utils.castView(view, R.id.rl_ht, "field 'rlHt'", RelativeLayout.class);
    htView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHt();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlSocialFee = Utils.findRequiredViewAsType(source, R.id.rl_social_fee, "field 'rlSocialFee'", RelativeLayout.class);
    target.tvSocialFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_social_fee_label, "field 'tvSocialFeeLabel'", TextView.class);
    target.tvSocialFee = Utils.findRequiredViewAsType(source, R.id.tv_social_fee, "field 'tvSocialFee'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ship_name, "field 'rlShipName' and method 'goShipInfo'");
    target.rlShipName = Utils.castView(view, R.id.rl_ship_name, "field 'rlShipName'", RelativeLayout.class);
    shipNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShipInfo();
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // rlRuleLine is bound untyped, so its view class in the layout may change freely.
    target.rlRuleLine = Utils.findRequiredView(source, R.id.rl_rule_line, "field 'rlRuleLine'");
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    target.tvPrepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tvPrepay'", TextView.class);
    target.rlPre = Utils.findRequiredViewAsType(source, R.id.rl_pre, "field 'rlPre'", RelativeLayout.class);
    // The attachment row forwards clicks to clickFJ and is kept in fjView.
    view = Utils.findRequiredView(source, R.id.rl_fj, "field 'rlFj' and method 'clickFJ'");
    target.rlFj = Utils.castView(view, R.id.rl_fj, "field 'rlFj'", RelativeLayout.class);
    fjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFJ();
      }
    });
    target.tvShuifeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shuifee_label, "field 'tvShuifeeLabel'", TextView.class);
    target.tvShuifee = Utils.findRequiredViewAsType(source, R.id.tv_shuifee, "field 'tvShuifee'", TextView.class);
    target.rlShuifee = Utils.findRequiredViewAsType(source, R.id.rl_shuifee, "field 'rlShuifee'", RelativeLayout.class);
    target.tvTrueFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_true_fee_label, "field 'tvTrueFeeLabel'", TextView.class);
    target.tvTrueFee = Utils.findRequiredViewAsType(source, R.id.tv_true_fee, "field 'tvTrueFee'", TextView.class);
    target.rlTrueFee = Utils.findRequiredViewAsType(source, R.id.rl_true_fee, "field 'rlTrueFee'", RelativeLayout.class);
    // The rl_xxb row forwards clicks to clickXxb and is kept in xxbView.
    view = Utils.findRequiredView(source, R.id.rl_xxb, "field 'rlXxb' and method 'clickXxb'");
    target.rlXxb = Utils.castView(view, R.id.rl_xxb, "field 'rlXxb'", RelativeLayout.class);
    xxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickXxb();
      }
    });
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRlAgentFee = Utils.findRequiredViewAsType(source, R.id.rl_agent_fee, "field 'mRlAgentFee'", RelativeLayout.class);
    target.mRlAgentMoney = Utils.findRequiredViewAsType(source, R.id.rl_agent_money, "field 'mRlAgentMoney'", RelativeLayout.class);
    target.mTvAgentMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_money, "field 'mTvAgentMoney'", TextView.class);
    target.mTvAgentFee = Utils.findRequiredViewAsType(source, R.id.tv_agent_fee, "field 'mTvAgentFee'", TextView.class);
    target.mTvPayAgencyFee = Utils.findRequiredViewAsType(source, R.id.tv_pay_agency_fee, "field 'mTvPayAgencyFee'", TextView.class);
    target.mRlPayAgencyFee = Utils.findRequiredViewAsType(source, R.id.rl_pay_agency_fee, "field 'mRlPayAgencyFee'", RelativeLayout.class);
    target.rl_bank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    target.rl_publish_type = Utils.findRequiredViewAsType(source, R.id.rl_publish_type, "field 'rl_publish_type'", RelativeLayout.class);
    target.rl_car_type = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rl_car_type'", RelativeLayout.class);
    // The protocol row is both stored on the activity as mRlProtocol and wired to clickProtocol.
    view = Utils.findRequiredView(source, R.id.rl_protocol, "field 'mRlProtocol' and method 'clickProtocol'");
    target.mRlProtocol = Utils.castView(view, R.id.rl_protocol, "field 'mRlProtocol'", RelativeLayout.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickProtocol();
      }
    });
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    target.rl_monet = Utils.findRequiredViewAsType(source, R.id.rl_monet, "field 'rl_monet'", RelativeLayout.class);
    // The start and end address rows are bound for their click only: the description names just
    // the method, no cast is made and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStartAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEndAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views; any activity
    // code that touches them after unbind sees null.
    target.ivSosial = null;
    target.ivWatting = null;
    target.tvProcess = null;
    target.tvWaybillProcess = null;
    target.tvTrackNumberTitle = null;
    target.tvTrackNumber = null;
    target.cv1 = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llTop = null;
    target.viewLine = null;
    target.ivPhoto = null;
    target.tvMerchant = null;
    target.tvVip = null;
    target.ivCall = null;
    target.llBottom = null;
    target.cv2 = null;
    target.tvMoney = null;
    target.etLoadTime = null;
    target.etGoods = null;
    target.etCarType = null;
    target.tvSort = null;
    target.tvChest = null;
    target.tvChestNumber = null;
    target.tvSealNumber = null;
    target.llJzx = null;
    target.llContent = null;
    target.ivStart = null;
    target.tvStartTitle = null;
    target.tvStartAddress = null;
    target.tvStartLink = null;
    target.ivEnd = null;
    target.tvEndTitle = null;
    target.tvEndAddress = null;
    target.tvEndLink = null;
    target.llAddress = null;
    target.btnConfirm = null;
    target.btnTousu = null;
    target.ivDangerous = null;
    target.llGfSingle = null;
    target.tvGh1 = null;
    target.tvFt1 = null;
    target.tvGh2 = null;
    target.tvFt2 = null;
    target.llGfDouble = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.tvPublishType = null;
    target.rlHt = null;
    target.tvPrice = null;
    target.rlSocialFee = null;
    target.tvSocialFeeLabel = null;
    target.tvSocialFee = null;
    target.tvMon = null;
    target.tvShipName = null;
    target.rlShipName = null;
    target.tvRule = null;
    target.rlRuleLine = null;
    target.rlRule = null;
    target.tvPrepay = null;
    target.rlPre = null;
    target.rlFj = null;
    target.tvShuifeeLabel = null;
    target.tvShuifee = null;
    target.rlShuifee = null;
    target.tvTrueFeeLabel = null;
    target.tvTrueFee = null;
    target.rlTrueFee = null;
    target.rlXxb = null;
    target.mTvBankName = null;
    target.mTvNumber = null;
    target.mRlAgentFee = null;
    target.mRlAgentMoney = null;
    target.mTvAgentMoney = null;
    target.mTvAgentFee = null;
    target.mTvPayAgencyFee = null;
    target.mRlPayAgencyFee = null;
    target.rl_bank = null;
    target.rl_publish_type = null;
    target.rl_car_type = null;
    target.mRlProtocol = null;
    target.rl_price = null;
    target.rl_monet = null;

    // Removing each listener breaks the link from the view to the anonymous listener and, through
    // it, to the activity; the stored view fields are then cleared as well.
    waybillProcessView.setOnClickListener(null);
    waybillProcessView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    htView.setOnClickListener(null);
    htView = null;
    shipNameView.setOnClickListener(null);
    shipNameView = null;
    fjView.setOnClickListener(null);
    fjView = null;
    xxbView.setOnClickListener(null);
    xxbView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
  }
}
