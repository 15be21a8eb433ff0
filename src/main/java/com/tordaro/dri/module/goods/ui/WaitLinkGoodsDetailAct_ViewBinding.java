/*
 * Connects the views of a WaitLinkGoodsDetailAct layout to the activity's fields, wires four click
 * targets, and undoes both in unbind. The two-argument constructor looks up each required view by
 * id in the source view and casts it to the field's type; the one-argument form uses the activity
 * window's decor view as the source. The add, cancel, start-address and end-address views get
 * debouncing listeners that call clickRushButton, cancal, clickStartAddress and clickEndAddress on
 * the target. These four views are kept in fields so unbind can detach them. unbind can run once
 * after construction; it nulls each bound field and removes the listeners.
 */
package com.tordaro.dri.module.goods.ui;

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
import com.tordaro.dri.widget.GradeStarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class WaitLinkGoodsDetailAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings are already released,
     * and a further unbind throws.
     */
    public WaitLinkGoodsDetailAct target;

    /**
     * The clickable views are kept apart from the target's fields. The two address rows have no
     * target field, and unbind needs all four views to remove their listeners.
     */
    public View btnAddView;
    public View btnCancelView;
    public View startAddressView;
    public View endAddressView;

    @UiThread
    public WaitLinkGoodsDetailAct_ViewBinding(WaitLinkGoodsDetailAct target) {
        // The lookups search the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitLinkGoodsDetailAct_ViewBinding(final WaitLinkGoodsDetailAct target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener.
        View view;
        // Each findRequiredViewAsType call finds the id and casts the view. The description string
        // names the field in the error raised when the view is missing or has another type.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        // viewLine is bound as a plain View, with no cast.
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
        // The add button is found once and then cast for the field, so the field and the listener
        // are on the same view.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'clickRushButton'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted click, so a
        // fast double tap reaches clickRushButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRushButton();
            }
        });
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
        // The field named CircleImageView holds a GradeStarView, found by the id of the same name.
        target.CircleImageView = Utils.findRequiredViewAsType(source, R.id.CircleImageView, "field 'CircleImageView'", GradeStarView.class);
        target.tvCarTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_car_type_tag, "field 'tvCarTypeTag'", TextView.class);
        target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
        target.llGfSingle = Utils.findRequiredViewAsType(source, R.id.ll_gf_single, "field 'llGfSingle'", LinearLayout.class);
        target.tvGh1 = Utils.findRequiredViewAsType(source, R.id.tv_gh1, "field 'tvGh1'", TextView.class);
        target.tvFt1 = Utils.findRequiredViewAsType(source, R.id.tv_ft1, "field 'tvFt1'", TextView.class);
        target.tvGh2 = Utils.findRequiredViewAsType(source, R.id.tv_gh2, "field 'tvGh2'", TextView.class);
        target.tvFt2 = Utils.findRequiredViewAsType(source, R.id.tv_ft2, "field 'tvFt2'", TextView.class);
        target.llGfDouble = Utils.findRequiredViewAsType(source, R.id.ll_gf_double, "field 'llGfDouble'", LinearLayout.class);
        target.tvPublishType = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tvPublishType'", TextView.class);
        // Follows the same pattern as the add button; the listener calls the target's cancal
        // method.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancal'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancal();
            }
        });
        target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", RelativeLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // The address rows are found only to attach their listeners; the target has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.rl_start_address, "method 'clickStartAddress'");
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStartAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_end_address, "method 'clickEndAddress'");
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEndAddress();
            }
        });
    }

    /**
     * Per CallSuper, a subclass that overrides unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any views are nulled, so
        // a second call sees null and throws.
        WaitLinkGoodsDetailAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released even while the activity object lives on.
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
        target.tvRemark = null;
        target.ivDangerous = null;
        target.CircleImageView = null;
        target.tvCarTypeTag = null;
        target.tvLoadTime = null;
        target.llGfSingle = null;
        target.tvGh1 = null;
        target.tvFt1 = null;
        target.tvGh2 = null;
        target.tvFt2 = null;
        target.llGfDouble = null;
        target.tvPublishType = null;
        target.btnCancel = null;
        target.tvMon = null;
        target.rlRule = null;
        target.mTvNumber = null;
        target.rl_money = null;
        target.tvRule = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // back into the released target.
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
    }
}
