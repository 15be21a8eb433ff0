/*
 * Butter Knife binding for GoodsDetailAct. The constructor finds every required view under a root
 * view, casts each to its declared type and stores it in the activity's fields. It also attaches
 * debounced click listeners that forward to clickRushButton, clickStartAddress and
 * clickEndAddress. unbind reverses this exactly once, nulling the activity's view fields and
 * detaching the three listeners. Because every lookup is required, binding must happen after the
 * activity's content view contains all these ids.
 */
package com.tordaro.dri.module.goods.ui;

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
import com.tordaro.dri.widget.GradeStarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  public GoodsDetailAct target;

  /**
   * Kept only so unbind can detach its click listener; the activity's btnAdd field holds the same
   * view cast to Button.
   */
  public View btnAddView;

  /**
   * Held only to detach the listener in unbind; the activity keeps no field of its own for this
   * view.
   */
  public View startAddressView;

  /**
   * Held only to detach the listener in unbind, like startAddressView.
   */
  public View endAddressView;

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailAct_ViewBinding(GoodsDetailAct target, View source) {
    this.target = target;

    // Scratch reference reused for the three views that receive click listeners, so each can be
    // stored in its own field before being overwritten.
    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // viewLine needs no cast because the field is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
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
    // The view is looked up untyped first so it can be both cast to Button for the field and given
    // the listener. The message mentions both uses so a failure points at each.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickRushButton'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener stops a rapid double tap from calling clickRushButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRushButton();
      }
    });
    target.tvLoadDraft = Utils.findRequiredViewAsType(source, R.id.tv_load_draft, "field 'tvLoadDraft'", TextView.class);
    target.tvUnloadDraft = Utils.findRequiredViewAsType(source, R.id.tv_unload_draft, "field 'tvUnloadDraft'", TextView.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
    target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.llGfSingle = Utils.findRequiredViewAsType(source, R.id.ll_gf_single, "field 'llGfSingle'", LinearLayout.class);
    target.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tv_gh1, "field 'tvGh1'", TextView.class);
    target.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tv_ft1, "field 'tvFt1'", TextView.class);
    target.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tv_gh2, "field 'tvGh2'", TextView.class);
    target.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tv_ft2, "field 'tvFt2'", TextView.class);
    target.llGfDouble = Utils.findRequiredViewAsType(source, R.id.ll_gf_double, "field 'llGfDouble'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", LinearLayout.class);
    target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // The view with id CircleImageView is a GradeStarView, not the imported CircleImageView type;
    // the activity reads it as gradeStarView.
    target.gradeStarView = Utils.findRequiredViewAsType(source, R.id.CircleImageView, "field 'gradeStarView'", GradeStarView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.rtl_price = Utils.findRequiredViewAsType(source, R.id.rtl_price, "field 'rtl_price'", RelativeLayout.class);
    // Only a listener is bound here; no activity field refers to this row.
    view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStartAddress();
      }
    });
    // As with the start address row, only the listener is bound and the view is kept for unbind.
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
    // The target is copied into a local first, so the activity fields below can still be reached
    // after this.target is cleared.
    GoodsDetailAct target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the activity's references to its layout. After unbind, any
    // use of these fields in the activity sees null.
    target.tvStart = null;
    target.tvEnd = null;
    target.llTop = null;
    target.viewLine = null;
    target.ivPhoto = null;
    target.tvDrivername = null;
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
    target.btnAdd = null;
    target.tvLoadDraft = null;
    target.tvUnloadDraft = null;
    target.ivDangerous = null;
    target.tvCarTypeTag = null;
    target.tvLoadTime = null;
    target.llGfSingle = null;
    target.tvGh1 = null;
    target.tvFt1 = null;
    target.tvGh2 = null;
    target.tvFt2 = null;
    target.llGfDouble = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.tvPublishType = null;
    target.tvMon = null;
    target.rlRule = null;
    target.tvRule = null;
    target.gradeStarView = null;
    target.mTvNumber = null;
    target.rtl_price = null;

    // The listeners are removed because each anonymous listener captured the target. Leaving them
    // attached would keep the activity reachable from the views after unbind.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
  }
}
