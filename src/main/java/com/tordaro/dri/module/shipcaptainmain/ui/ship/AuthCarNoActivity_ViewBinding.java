/*
 * Binds the views of the AuthCarNoActivity layout into the activity's fields and wires four click
 * handlers, then undoes both in unbind. The constructor looks up each id under a root view, casts
 * it to the field's type and assigns it to the target; it fails at once if an id is missing or has
 * the wrong type. The four clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after the target's fields are cleared. unbind works once: it nulls
 * target, so a second call throws IllegalStateException.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuthCarNoActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the lookup root, so every id below must exist somewhere in
     * the activity's whole view tree.
     */
    @UiThread
    public AuthCarNoActivity_ViewBinding(AuthCarNoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every findRequiredView call throws if its id is absent, so a layout missing any of these
     * views fails here rather than at first use.
     */
    @UiThread
    public AuthCarNoActivity_ViewBinding(final AuthCarNoActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the raw View long enough to cast it into the
        // target field, keep it for unbind and attach its listener.
        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etCarNo = Utils.findRequiredViewAsType(source, R.id.et_car_no, "field 'etCarNo'", EditText.class);
        target.llCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'llCarNo'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvCllx = Utils.findRequiredViewAsType(source, R.id.tv_cllx, "field 'tvCllx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cllx, "field 'llCllx' and method 'ontv_1Clicked'");
        target.llCllx = Utils.castView(view, R.id.ll_cllx, "field 'llCllx'", LinearLayout.class);
        llCllxView = view;
        // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first
        // is handled, so a quick double tap reaches ontv_1Clicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_1Clicked(v);
            }
        });
        target.tvCc = Utils.findRequiredViewAsType(source, R.id.tv_cc, "field 'tvCc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cc, "field 'llCc' and method 'ontv_2Clicked'");
        target.llCc = Utils.castView(view, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
        llCcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });
        target.tvTravel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'tvTravel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_travel, "field 'llTravel' and method 'ontv_3Clicked'");
        target.llTravel = Utils.castView(view, R.id.ll_travel, "field 'llTravel'", LinearLayout.class);
        llTravelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });
        // Unlike the three row handlers, this one calls onViewClicked without passing the clicked
        // view.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.viewPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'viewPhoneLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthCarNoActivity target = this.target;
        // Nulling target below is what makes a repeated unbind land here and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvLeft = null;
        target.toolbarTitle = null;
        target.tvRight = null;
        target.imgvRight = null;
        target.toolbar = null;
        target.etCarNo = null;
        target.llCarNo = null;
        target.viewLine = null;
        target.tvCllx = null;
        target.llCllx = null;
        target.tvCc = null;
        target.llCc = null;
        target.tvTravel = null;
        target.llTravel = null;
        target.btnNext = null;
        target.rlRoot = null;
        target.etPhone = null;
        target.llPhone = null;
        target.viewPhoneLine = null;

        // Listeners are detached through the views kept here, because the target's fields were
        // just set to null. The anonymous listeners capture target, so they would otherwise keep
        // referring to the activity.
        llCllxView.setOnClickListener(null);
        llCllxView = null;
        llCcView.setOnClickListener(null);
        llCcView = null;
        llTravelView.setOnClickListener(null);
        llTravelView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }

    public AuthCarNoActivity target;

    /**
     * Kept apart from target.llCllx, like the three fields below, so unbind can still reach the
     * view after the target's fields are cleared.
     */
    public View llCllxView;

    public View llCcView;

    public View llTravelView;

    public View btnNextView;
}
