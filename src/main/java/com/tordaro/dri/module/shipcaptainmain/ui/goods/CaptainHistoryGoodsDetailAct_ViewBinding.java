/*
 * Binds a CaptainHistoryGoodsDetailAct: required lookups fill forty-eight of the activity's view
 * fields. Click handlers on three views forward to cancal, clickStartAddress and clickEndAddress.
 * btnAdd is bound as a field with no handler, and the two address rows get a handler but no field.
 * unbind clears the fields, then detaches the three listeners, and it may be called only once.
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

public class CaptainHistoryGoodsDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and a later unbind throws on that null.
   */
  public CaptainHistoryGoodsDetailAct target;

  /**
   * The three clickable views, kept only so unbind can remove their listeners.
   */
  public View viewBtnCancel;
  public View viewRlStartAddress;
  public View viewRlEndAddress;

  @UiThread
  public CaptainHistoryGoodsDetailAct_ViewBinding(CaptainHistoryGoodsDetailAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptainHistoryGoodsDetailAct_ViewBinding(final CaptainHistoryGoodsDetailAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class; the quoted
    // text only names the member in that error.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    // view_line is typed as a plain View, so any view at that id passes the check.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'viewLine'", View.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
    target.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTv_number, "field 'mTvNumber'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tvVip, "field 'tvVip'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tvMon, "field 'tvMon'", TextView.class);
    target.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tvDrivername, "field 'tvDrivername'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", RelativeLayout.class);
    target.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tvStartTitle, "field 'tvStartTitle'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    target.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tvStartLink, "field 'tvStartLink'", TextView.class);
    target.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tvEndTitle, "field 'tvEndTitle'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    target.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tvEndLink, "field 'tvEndLink'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    // tvCarTypeTag is read from tv_ft_tv; the field name and the id differ, and only the id has to
    // match the layout.
    target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_ft_tv, "field 'tvCarTypeTag'", TextView.class);
    target.llJzx = Utils.findRequiredViewAsType(source, R.id.llJzx, "field 'llJzx'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.ivDangerous, "field 'ivDangerous'", ImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llGfSingle = Utils.findRequiredViewAsType(source, R.id.llGfSingle, "field 'llGfSingle'", LinearLayout.class);
    target.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tvGh1, "field 'tvGh1'", TextView.class);
    target.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tvFt1, "field 'tvFt1'", TextView.class);
    target.llGfDouble = Utils.findRequiredViewAsType(source, R.id.llGfDouble, "field 'llGfDouble'", LinearLayout.class);
    target.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tvGh2, "field 'tvGh2'", TextView.class);
    target.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tvFt2, "field 'tvFt2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
    target.llAllotHistory = Utils.findRequiredViewAsType(source, R.id.llAllotHistory, "field 'llAllotHistory'", LinearLayout.class);
    target.tvAllotTime = Utils.findRequiredViewAsType(source, R.id.tvAllotTime, "field 'tvAllotTime'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tvShipName, "field 'tvShipName'", TextView.class);
    target.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tvSealNumber, "field 'tvSealNumber'", TextView.class);
    target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tvPublishType, "field 'tvPublishType'", TextView.class);
    target.tvChest = Utils.findRequiredViewAsType(source, R.id.tvChest, "field 'tvChest'", TextView.class);
    target.tvChestNumber = Utils.findRequiredViewAsType(source, R.id.tvChestNumber, "field 'tvChestNumber'", TextView.class);
    // llContent is read from ll_content here, so the layout this activity inflates must carry that
    // id.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // findRequiredView plus castView gives this view both a field and a listener; castView throws
    // if the found view is not a Button.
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
    // btnAdd is looked up as a field only; no click handler is attached here, so unbind has no
    // listener to remove for it.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    // Bound for its click only: the view is kept in viewRlStartAddress and is never written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
    viewRlStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartAddress();
      }
    });
    // Same as the start address row; clicks call clickEndAddress.
    view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
    viewRlEndAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptainHistoryGoodsDetailAct target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields by the activity gets null, so the activity must
    // not touch them once unbind has run.
    target.ivPhoto = null;
    target.viewLine = null;
    target.tvSort = null;
    target.tvStart = null;
    target.ivStart = null;
    target.tvEnd = null;
    target.ivEnd = null;
    target.llBtn = null;
    target.etLoadTime = null;
    target.etCarType = null;
    target.etGoods = null;
    target.mTvNumber = null;
    target.tvVip = null;
    target.ivCall = null;
    target.tvMon = null;
    target.tvDrivername = null;
    target.llTop = null;
    target.tvStartTitle = null;
    target.tvStartAddress = null;
    target.tvStartLink = null;
    target.tvEndTitle = null;
    target.tvEndAddress = null;
    target.tvEndLink = null;
    target.llAddress = null;
    target.tvCarTypeTag = null;
    target.llJzx = null;
    target.tvMoney = null;
    target.ivDangerous = null;
    target.tvRule = null;
    target.llGfSingle = null;
    target.tvGh1 = null;
    target.tvFt1 = null;
    target.llGfDouble = null;
    target.tvGh2 = null;
    target.tvFt2 = null;
    target.tvRemark = null;
    target.cv2 = null;
    target.llAllotHistory = null;
    target.tvAllotTime = null;
    target.tvShipName = null;
    target.tvSealNumber = null;
    target.tvPublishType = null;
    target.tvChest = null;
    target.tvChestNumber = null;
    target.llContent = null;
    target.btnCancel = null;
    target.btnAdd = null;
    target.llBottom = null;

    // Listener removal goes through the kept views because the address rows have no activity
    // field; dropping the listeners also releases the handlers that hold the activity.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRlStartAddress.setOnClickListener(null);
    viewRlStartAddress = null;
    viewRlEndAddress.setOnClickListener(null);
    viewRlEndAddress = null;
  }
}
