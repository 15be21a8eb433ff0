/*
 * Binds a CaptainGoodsDetailAct: required lookups fill sixty-two of the activity's view fields.
 * Click handlers on four views forward to cancal, clickRushButton, clickEndAddress and
 * clickStartAddress. Two of those views, rl_start_address and rl_end_address, are looked up only
 * for their clicks and get no activity field. unbind clears all sixty-two fields, then detaches
 * the four listeners, and it may be called only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tordaro.dri.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class CaptainGoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and a later unbind throws on that null.
   */
  public CaptainGoodsDetailAct target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners.
   */
  public View viewBtnCancel;
  public View viewBtnAdd;
  public View viewRlEndAddress;
  public View viewRlStartAddress;

  @UiThread
  public CaptainGoodsDetailAct_ViewBinding(CaptainGoodsDetailAct target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptainGoodsDetailAct_ViewBinding(final CaptainGoodsDetailAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class; the quoted
    // text only names the member in that error.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.mIvQrCode, "field 'mIvQrCode'", ImageView.class);
    // Field names and resource ids differ in several places, such as mLlCode from ll_code,
    // tvCarTypeTag from tv_ft_tv and tvLoadTime from tv_gh_tv. The id is what must match the
    // layout.
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    target.mTvStartTwo = Utils.findRequiredViewAsType(source, R.id.tv_start_two, "field 'mTvStartTwo'", TextView.class);
    target.mTvEndTwo = Utils.findRequiredViewAsType(source, R.id.tv_end_two, "field 'mTvEndTwo'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTv_number, "field 'mTvNumber'", TextView.class);
    target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tvDrivername, "field 'tvDrivername'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    // findRequiredView plus castView is used where the same view needs both a field and a
    // listener; castView throws if the found view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancal'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches cancal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancal();
      }
    });
    // Same pattern as btnCancel; a tap here calls clickRushButton on the activity.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'clickRushButton'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRushButton();
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tvFt1, "field 'tvFt1'", TextView.class);
    target.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tvFt2, "field 'tvFt2'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.ivDangerous, "field 'ivDangerous'", ImageView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tvPublishType, "field 'tvPublishType'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", RelativeLayout.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tvStartTitle, "field 'tvStartTitle'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tvStartLink, "field 'tvStartLink'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tvGh1, "field 'tvGh1'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tvEndTitle, "field 'tvEndTitle'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tvEndLink, "field 'tvEndLink'", TextView.class);
    target.llGfDouble = Utils.findRequiredViewAsType(source, R.id.llGfDouble, "field 'llGfDouble'", LinearLayout.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    target.llGfSingle = Utils.findRequiredViewAsType(source, R.id.llGfSingle, "field 'llGfSingle'", LinearLayout.class);
    target.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tvGh2, "field 'tvGh2'", TextView.class);
    target.llJzx = Utils.findRequiredViewAsType(source, R.id.llJzx, "field 'llJzx'", LinearLayout.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tvChest, "field 'tvChest'", TextView.class);
    target.tvChestNumber = Utils.findRequiredViewAsType(source, R.id.tvChestNumber, "field 'tvChestNumber'", TextView.class);
    target.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tvSealNumber, "field 'tvSealNumber'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_ft_tv, "field 'tvCarTypeTag'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_gh_tv, "field 'tvLoadTime'", TextView.class);
    // etLoadTime, etGoods and etCarType are typed as TextView, so the views at these ids only need
    // to be TextViews.
    target.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    target.mRlAllotHistory = Utils.findRequiredViewAsType(source, R.id.rl_allot_history, "field 'mRlAllotHistory'", RelativeLayout.class);
    target.mTvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'mTvToolbar'", TextView.class);
    target.mTvAgentNameText = Utils.findRequiredViewAsType(source, R.id.tv_agent_name_text, "field 'mTvAgentNameText'", TextView.class);
    target.mTvAgentPrice = Utils.findRequiredViewAsType(source, R.id.tv_agent_price, "field 'mTvAgentPrice'", TextView.class);
    target.mTvAgentShip = Utils.findRequiredViewAsType(source, R.id.tv_agent_ship, "field 'mTvAgentShip'", TextView.class);
    target.tvAllotTime = Utils.findRequiredViewAsType(source, R.id.tvAllotTime, "field 'tvAllotTime'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tvShipName, "field 'tvShipName'", TextView.class);
    target.llAllotHistory = Utils.findRequiredViewAsType(source, R.id.llAllotHistory, "field 'llAllotHistory'", LinearLayout.class);
    target.qrcodeTitle = Utils.findRequiredViewAsType(source, R.id.qrcode_title, "field 'qrcodeTitle'", TextView.class);
    target.tv_agent_price_text = Utils.findRequiredViewAsType(source, R.id.tv_agent_price_text, "field 'tv_agent_price_text'", TextView.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
    // view_line is typed as a plain View, so any view at that id passes the check.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    // Bound for its click only: the view is kept in viewRlEndAddress and is never written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
    viewRlEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndAddress();
      }
    });
    // Same as the end address row; clicks call clickStartAddress.
    view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
    viewRlStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptainGoodsDetailAct target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above fails on any later call.
    this.target = null;

    // After this point, any use of these fields by the activity gets null, so the activity must
    // not touch them once unbind has run.
    target.mIvQrCode = null;
    target.mLlCode = null;
    target.mTvStartTwo = null;
    target.mTvEndTwo = null;
    target.mTvNumber = null;
    target.tvDrivername = null;
    target.ivPhoto = null;
    target.btnCancel = null;
    target.btnAdd = null;
    target.ivCall = null;
    target.tvFt1 = null;
    target.tvFt2 = null;
    target.tvSort = null;
    target.tvVip = null;
    target.ivDangerous = null;
    target.tvMon = null;
    target.tvMoney = null;
    target.tvPublishType = null;
    target.llTop = null;
    target.ivStart = null;
    target.tvStart = null;
    target.tvStartTitle = null;
    target.tvStartAddress = null;
    target.tvStartLink = null;
    target.llContent = null;
    target.llAddress = null;
    target.ivEnd = null;
    target.tvGh1 = null;
    target.tvEnd = null;
    target.tvEndTitle = null;
    target.tvEndAddress = null;
    target.tvEndLink = null;
    target.llGfDouble = null;
    target.cv2 = null;
    target.llGfSingle = null;
    target.tvGh2 = null;
    target.llJzx = null;
    target.tvChest = null;
    target.tvChestNumber = null;
    target.tvSealNumber = null;
    target.llBtn = null;
    target.llBottom = null;
    target.rlRule = null;
    target.tvRule = null;
    target.tvRemark = null;
    target.tvCarTypeTag = null;
    target.tvLoadTime = null;
    target.etLoadTime = null;
    target.etGoods = null;
    target.etCarType = null;
    target.mRlAllotHistory = null;
    target.mTvToolbar = null;
    target.mTvAgentNameText = null;
    target.mTvAgentPrice = null;
    target.mTvAgentShip = null;
    target.tvAllotTime = null;
    target.tvShipName = null;
    target.llAllotHistory = null;
    target.qrcodeTitle = null;
    target.tv_agent_price_text = null;
    target.tv_money_title = null;
    target.viewLine = null;

    // Listener removal goes through the kept views because two of them have no activity field to
    // reach them by; dropping the listeners also releases the handlers that hold the activity.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewRlEndAddress.setOnClickListener(null);
    viewRlEndAddress = null;
    viewRlStartAddress.setOnClickListener(null);
    viewRlStartAddress = null;
  }
}
