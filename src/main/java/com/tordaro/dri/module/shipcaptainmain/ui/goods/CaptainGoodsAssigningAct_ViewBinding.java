/*
 * Connects the views of the activity's goods-assigning layout to fields of
 * CaptainGoodsAssigningAct and routes taps on five of those views to the activity's handler
 * methods. The constructor looks up every view by resource id under a root view, casts it to the
 * field's type and stores it on the activity. It keeps the five clickable views in its own fields
 * so that unbind can later detach their listeners. The held activity reference is the shared state
 * between the two phases: construction sets it, and unbind clears it. Because of this, unbind must
 * follow construction and may run only once.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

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

public class CaptainGoodsAssigningAct_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled and later cleared. A null value here means unbind has already
     * run, and unbind relies on that to refuse a second call.
     */
    public CaptainGoodsAssigningAct activity;
    /**
     * Kept only so unbind can remove the listener. This is the same object that is stored in
     * activity.ivCall.
     */
    public View callButton;
    public View addButton;
    public View cancelButton;
    /**
     * This view and endAddressView have no matching activity field. These references are the only
     * place this class keeps them.
     */
    public View startAddressView;
    public View endAddressView;

    /**
     * Uses the window's decor view as the root, so any id in the activity's content can be found.
     * The layout must already be set on the window, or the first required lookup throws.
     */
    @UiThread
    public CaptainGoodsAssigningAct_ViewBinding(CaptainGoodsAssigningAct activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException. Fields assigned before the failing lookup stay set. The quoted
     * description string only feeds that error message, naming the field and/or handler the view
     * was needed for.
     */
    @UiThread
    public CaptainGoodsAssigningAct_ViewBinding(final CaptainGoodsAssigningAct activity, View source) {
        this.activity = activity;
        activity.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        activity.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        activity.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        activity.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        activity.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
        activity.tvDrivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tvDrivername'", TextView.class);
        activity.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        // A single lookup serves both the ivCall field and the onCallPhone handler. That is why
        // the description mentions both.
        View view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onCallPhone'");
        // castView checks that the view already found is an ImageView before assigning it, rather
        // than looking it up a second time.
        activity.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        callButton = view;
        // Butter Knife's debouncing listener drops a tap that arrives while clicks are briefly
        // disabled after an earlier tap. This guards the handlers below against rapid double taps
        // running them twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured final activity parameter rather than this.activity.
                // The listener therefore keeps the activity reachable until unbind removes it.
                activity.onCallPhone();
            }
        });
        activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
        activity.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CardView.class);
        activity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        activity.etLoadTime = Utils.findRequiredViewAsType(source, R.id.et_load_time, "field 'etLoadTime'", TextView.class);
        activity.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", TextView.class);
        activity.etCarType = Utils.findRequiredViewAsType(source, R.id.et_car_type, "field 'etCarType'", TextView.class);
        activity.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        activity.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
        activity.tvChestNumber = Utils.findRequiredViewAsType(source, R.id.tv_chest_number, "field 'tvChestNumber'", TextView.class);
        activity.tvSealNumber = Utils.findRequiredViewAsType(source, R.id.tv_seal_number, "field 'tvSealNumber'", TextView.class);
        activity.llJzx = Utils.findRequiredViewAsType(source, R.id.ll_jzx, "field 'llJzx'", LinearLayout.class);
        activity.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        activity.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
        activity.tvStartTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_title, "field 'tvStartTitle'", TextView.class);
        activity.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        activity.tvStartLink = Utils.findRequiredViewAsType(source, R.id.tv_start_link, "field 'tvStartLink'", TextView.class);
        activity.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
        activity.tvEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tvEndTitle'", TextView.class);
        activity.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        activity.tvEndLink = Utils.findRequiredViewAsType(source, R.id.tv_end_link, "field 'tvEndLink'", TextView.class);
        activity.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // Same pattern as the call view: the found view becomes activity.btnAdd, and its taps run
        // clickRushButton.
        View view1 = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickRushButton'");
        activity.btnAdd = Utils.castView(view1, R.id.btn_add, "field 'btnAdd'", Button.class);
        addButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickRushButton();
            }
        });
        activity.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        activity.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        // The field name is used exactly as the activity declares it. It must match the activity's
        // field for this to compile.
        activity.rl_load_time = Utils.findRequiredViewAsType(source, R.id.rl_load_time, "field 'rl_load_time'", RelativeLayout.class);
        activity.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
        activity.llGfSingle = Utils.findRequiredViewAsType(source, R.id.ll_gf_single, "field 'llGfSingle'", LinearLayout.class);
        activity.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tv_gh1, "field 'tvGh1'", TextView.class);
        activity.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tv_ft1, "field 'tvFt1'", TextView.class);
        activity.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tv_gh2, "field 'tvGh2'", TextView.class);
        activity.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tv_ft2, "field 'tvFt2'", TextView.class);
        activity.llGfDouble = Utils.findRequiredViewAsType(source, R.id.ll_gf_double, "field 'llGfDouble'", LinearLayout.class);
        activity.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        // Taps on this button run the activity's cancal method. The view is also stored as
        // btnCancel after a Button type check.
        View view2 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancal'");
        activity.btnCancel = Utils.castView(view2, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        cancelButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.cancal();
            }
        });
        activity.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        activity.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        activity.tvAllotTime = Utils.findRequiredViewAsType(source, R.id.tv_allot_time, "field 'tvAllotTime'", TextView.class);
        activity.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        activity.llAllotHistory = Utils.findRequiredViewAsType(source, R.id.ll_allot_history, "field 'llAllotHistory'", LinearLayout.class);
        activity.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        activity.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        activity.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrCode'", ImageView.class);
        activity.mTvStartTwo = Utils.findRequiredViewAsType(source, R.id.tv_start_two, "field 'mTvStartTwo'", TextView.class);
        activity.mTvEndTwo = Utils.findRequiredViewAsType(source, R.id.tv_end_two, "field 'mTvEndTwo'", TextView.class);
        activity.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
        activity.qrcodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_title, "field 'qrcodeTitle'", TextView.class);
        activity.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // Looked up only for its click handler, so no type cast is done and no activity field is
        // set.
        View view3 = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
        startAddressView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickStartAddress();
            }
        });
        // Mirrors the start-address row: taps on rl_end_address run clickEndAddress.
        View view4 = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
        endAddressView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickEndAddress();
            }
        });
    }

    /**
     * Reverses the constructor's work. It clears the activity reference, then each bound activity
     * field, then detaches the five listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        CaptainGoodsAssigningAct activity = this.activity;
        // A second unbind, or an unbind on an already cleared binding, fails here. It does not
        // silently do nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as cleared even if a later step
        // throws.
        this.activity = null;
        // After these assignments the activity no longer points at its views. Any activity code
        // that still reads these fields after unbind will see null.
        activity.tvStart = null;
        activity.tvEnd = null;
        activity.llTop = null;
        activity.viewLine = null;
        activity.ivPhoto = null;
        activity.tvDrivername = null;
        activity.tvVip = null;
        activity.ivCall = null;
        activity.llBottom = null;
        activity.cv2 = null;
        activity.tvMoney = null;
        activity.etLoadTime = null;
        activity.etGoods = null;
        activity.etCarType = null;
        activity.tvSort = null;
        activity.tvChest = null;
        activity.tvChestNumber = null;
        activity.tvSealNumber = null;
        activity.llJzx = null;
        activity.llContent = null;
        activity.ivStart = null;
        activity.tvStartTitle = null;
        activity.tvStartAddress = null;
        activity.tvStartLink = null;
        activity.ivEnd = null;
        activity.tvEndTitle = null;
        activity.tvEndAddress = null;
        activity.tvEndLink = null;
        activity.llAddress = null;
        activity.btnAdd = null;
        activity.tvRemark = null;
        activity.ivDangerous = null;
        activity.rl_load_time = null;
        activity.tvCarTypeTag = null;
        activity.llGfSingle = null;
        activity.tvGh1 = null;
        activity.tvFt1 = null;
        activity.tvGh2 = null;
        activity.tvFt2 = null;
        activity.llGfDouble = null;
        activity.tvPublishType = null;
        activity.btnCancel = null;
        activity.tvMon = null;
        activity.llBtn = null;
        activity.tvAllotTime = null;
        activity.tvShipName = null;
        activity.llAllotHistory = null;
        activity.rlRule = null;
        activity.mTvNumber = null;
        activity.mIvQrCode = null;
        activity.mTvStartTwo = null;
        activity.mTvEndTwo = null;
        activity.mLlCode = null;
        activity.qrcodeTitle = null;
        activity.tvRule = null;

        // The anonymous listeners capture the activity. Removing them stops the views from keeping
        // the activity reachable and stops late taps from calling handlers against fields that are
        // now null.
        callButton.setOnClickListener(null);
        callButton = null;
        // The same removal is applied to the add, cancel and both address views. Each reference is
        // then dropped so this binding holds no views.
        addButton.setOnClickListener(null);
        addButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
    }
}
