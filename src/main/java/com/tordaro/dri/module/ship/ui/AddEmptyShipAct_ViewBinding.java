/*
 * Wires the views of an AddEmptyShipAct screen to the activity's fields and routes clicks on seven
 * views to its handler methods, using ButterKnife's helpers. The constructor finds each id under a
 * root view, casts it and stores it on the target. Each clickable view also gets a debouncing
 * listener and is kept in this object's own fields. unbind undoes this once: it nulls the target's
 * view fields and then detaches every listener through the kept references. Construct only after
 * the layout is set, and never unbind twice.
 */
package com.tordaro.dri.module.ship.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.widget.LinesEditView;
import com.iflashbuy.library.widget.androidtagview.TagContainerLayout;
import com.suke.widget.SwitchButton;

public class AddEmptyShipAct_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is also the already-cleared flag
     * checked on any later call.
     */
    public AddEmptyShipAct target;

    /**
     * Clickable views are kept here as well as on the target for two reasons. unbind nulls the
     * target's fields before it detaches listeners, and the goods-push view has no target field at
     * all. Without these references the listeners, which hold the activity, could not be removed.
     */
    public View addTimeView;
    public View timeView;
    public View emptyPortView;
    public View gloabPortView;
    public View otherPortView;
    public View nextView;
    public View goodsPushView;

    @UiThread
    public AddEmptyShipAct_ViewBinding(AddEmptyShipAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEmptyShipAct_ViewBinding(final AddEmptyShipAct target, View source) {
        this.target = target;

        target.tvShipNameTag = Utils.findRequiredViewAsType(source, R.id.tv_ship_name_tag, "field 'tvShipNameTag'", TextView.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        target.rlShipName = Utils.findRequiredViewAsType(source, R.id.rl_ship_name, "field 'rlShipName'", RelativeLayout.class);
        target.tvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'tvTimeTag'", TextView.class);
        // One local is reused for every view that needs both a field and a listener. Each such
        // view is found once and then cast, not looked up twice.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime' and method 'ontv_1Clicked'");
        target.tvAddTime = Utils.castView(view, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
        addTimeView = view;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until the main thread has run the re-enable posted by the previous click. A fast double
        // tap therefore reaches ontv_1Clicked only once, and the same holds for every listener
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_1Clicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'ontv_2Clicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_2Clicked(v);
                                    }
                                }
        );
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvEmptyPortFlag = Utils.findRequiredViewAsType(source, R.id.tv_empty_port_flag, "field 'tvEmptyPortFlag'", TextView.class);
        target.ivEmptyPortArrow = Utils.findRequiredViewAsType(source, R.id.iv_empty_port_arrow, "field 'ivEmptyPortArrow'", ImageView.class);
        target.tvEmptyPort = Utils.findRequiredViewAsType(source, R.id.tv_empty_port, "field 'tvEmptyPort'", TextView.class);
        // The whole row layout, not its text, is the click target here, so a tap anywhere in the
        // empty-port row calls ontv_3Clicked.
        view = Utils.findRequiredView(source, R.id.rl_empty_port, "field 'rlEmptyPort' and method 'ontv_3Clicked'");
        target.rlEmptyPort = Utils.castView(view, R.id.rl_empty_port, "field 'rlEmptyPort'", RelativeLayout.class);
        emptyPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_3Clicked(v);
                                    }
                                }
        );
        target.tvGloabPortFlag = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port_flag, "field 'tvGloabPortFlag'", TextView.class);
        target.tvGloabPort = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port, "field 'tvGloabPort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_gloab_port, "field 'rlGloabPort' and method 'ontv_4Clicked'");
        target.rlGloabPort = Utils.castView(view, R.id.rl_gloab_port, "field 'rlGloabPort'", RelativeLayout.class);
        gloabPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_4Clicked(v);
                                    }
                                }
        );
        target.tvOtherPortFlag = Utils.findRequiredViewAsType(source, R.id.tv_other_port_flag, "field 'tvOtherPortFlag'", TextView.class);
        target.ivOtherPortArrow = Utils.findRequiredViewAsType(source, R.id.iv_other_port_arrow, "field 'ivOtherPortArrow'", ImageView.class);
        target.tvOtherPort = Utils.findRequiredViewAsType(source, R.id.tv_other_port, "field 'tvOtherPort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_other_port, "field 'rlOtherPort' and method 'ontv_5Clicked'");
        target.rlOtherPort = Utils.castView(view, R.id.rl_other_port, "field 'rlOtherPort'", RelativeLayout.class);
        otherPortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_5Clicked(v);
                                    }
                                }
        );
        target.etLowerWeight = Utils.findRequiredViewAsType(source, R.id.et_lower_weight, "field 'etLowerWeight'", EditText.class);
        target.llLowerWeight = Utils.findRequiredViewAsType(source, R.id.ll_lower_weight, "field 'llLowerWeight'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinesEditView.class);
        target.etGloabAddress = Utils.findRequiredViewAsType(source, R.id.et_gloab_address, "field 'etGloabAddress'", EditText.class);
        target.etEmtpyAddress = Utils.findRequiredViewAsType(source, R.id.et_emtpy_address, "field 'etEmtpyAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_6Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.ontv_6Clicked(v);
                                    }
                                }
        );
        target.sb_goods_push = Utils.findRequiredViewAsType(source, R.id.sb_goods_push, "field 'sb_goods_push'", SwitchButton.class);
        target.gloabPortTag = Utils.findRequiredViewAsType(source, R.id.gloab_port_tag, "field 'gloabPortTag'", TagContainerLayout.class);
        target.otherPortTag = Utils.findRequiredViewAsType(source, R.id.other_port_tag, "field 'otherPortTag'", TagContainerLayout.class);
        // Only a listener is bound here: tv_goods_push has no target field. onPushClicked takes no
        // argument, so unlike the handlers above it does not receive the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_goods_push, "method 'onPushClicked'");
        goodsPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onPushClicked();
                                    }
                                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        AddEmptyShipAct target = this.target;
        // A second unbind throws, because target was already nulled, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads any of these fields gets null.
        target.tvShipNameTag = null;
        target.tvShipName = null;
        target.rlShipName = null;
        target.tvTimeTag = null;
        target.tvAddTime = null;
        target.tvTime = null;
        target.rlTime = null;
        target.tvEmptyPortFlag = null;
        target.ivEmptyPortArrow = null;
        target.tvEmptyPort = null;
        target.rlEmptyPort = null;
        target.tvGloabPortFlag = null;
        target.tvGloabPort = null;
        target.rlGloabPort = null;
        target.tvOtherPortFlag = null;
        target.ivOtherPortArrow = null;
        target.tvOtherPort = null;
        target.rlOtherPort = null;
        target.etLowerWeight = null;
        target.llLowerWeight = null;
        target.etRemark = null;
        target.etGloabAddress = null;
        target.etEmtpyAddress = null;
        target.btnNext = null;
        target.sb_goods_push = null;
        target.gloabPortTag = null;
        target.otherPortTag = null;

        // The anonymous listeners capture the target, so leaving them on the views would keep the
        // activity reachable from the view tree. Each kept reference is nulled right after its
        // listener is removed.
        addTimeView.setOnClickListener(null);
        addTimeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        emptyPortView.setOnClickListener(null);
        emptyPortView = null;
        gloabPortView.setOnClickListener(null);
        gloabPortView = null;
        otherPortView.setOnClickListener(null);
        otherPortView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        goodsPushView.setOnClickListener(null);
        goodsPushView = null;
    }
}
