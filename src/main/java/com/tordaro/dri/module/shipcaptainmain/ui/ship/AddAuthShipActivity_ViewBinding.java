/*
 * Connects AddAuthShipActivity to its layout. The constructor finds each view by id, casts it and
 * writes it into the activity's fields, then attaches click listeners that call the activity's
 * handlers. Views that carry a listener are also kept in view2 to view11 so that unbind can detach
 * the listeners and drop every reference. The constructor has to run before the activity uses any
 * bound field, and unbind works only once; a second call throws.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.suke.widget.SwitchButton;

public class AddAuthShipActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is detected.
     */
    public AddAuthShipActivity target;
    /**
     * view2 to view11 keep the views whose listeners unbind must remove. view10 and view11 are the
     * only references to ll_zdaqpyzs and ll_crew, because the activity has no fields for them.
     */
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;
    public View view9;
    public View view10;
    public View view11;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this constructor runs.
     */
    @UiThread
    public AddAuthShipActivity_ViewBinding(AddAuthShipActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup uses the required variants, which throw if the id is missing or the view has a
     * different type. The quoted text names the field or method for that error.
     */
    @UiThread
    public AddAuthShipActivity_ViewBinding(final AddAuthShipActivity target, View source) {
        this.target = target;

        View view;
        target.etJyr = Utils.findRequiredViewAsType(source, R.id.et_jyr, "field 'etJyr'", EditText.class);
        target.llCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'llCarNo'", LinearLayout.class);
        target.etCbmc = Utils.findRequiredViewAsType(source, R.id.et_cbmc, "field 'etCbmc'", EditText.class);
        target.llCllx = Utils.findRequiredViewAsType(source, R.id.ll_cllx, "field 'llCllx'", LinearLayout.class);
        target.etCc = Utils.findRequiredViewAsType(source, R.id.et_cc, "field 'etCc'", EditText.class);
        target.llCc = Utils.findRequiredViewAsType(source, R.id.ll_cc, "field 'llCc'", LinearLayout.class);
        target.etCk = Utils.findRequiredViewAsType(source, R.id.et_ck, "field 'etCk'", EditText.class);
        target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
        target.etXs = Utils.findRequiredViewAsType(source, R.id.et_xs, "field 'etXs'", EditText.class);
        target.etCssd = Utils.findRequiredViewAsType(source, R.id.et_cssd, "field 'etCssd'", EditText.class);
        target.llXs = Utils.findRequiredViewAsType(source, R.id.ll_xs, "field 'llXs'", LinearLayout.class);
        target.etZzdw = Utils.findRequiredViewAsType(source, R.id.et_zzdw, "field 'etZzdw'", EditText.class);
        target.llZzdw = Utils.findRequiredViewAsType(source, R.id.ll_zzdw, "field 'llZzdw'", LinearLayout.class);
        target.tvJsc = Utils.findRequiredViewAsType(source, R.id.tv_jsc, "field 'tvJsc'", TextView.class);
        // Each view that has a handler is found once, cast for its field and kept in a viewN slot
        // before its listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_jsc, "field 'llJsc' and method 'ontv_1Clicked'");
        target.llJsc = Utils.castView(view, R.id.ll_jsc, "field 'llJsc'", LinearLayout.class);
        view2 = view;
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself on the main thread, so a quick double tap calls the handler once and starts a
        // sub-screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_1Clicked(p0);
            }
        });
        target.tvCblx = Utils.findRequiredViewAsType(source, R.id.tv_cblx, "field 'tvCblx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cblx, "field 'llCblx' and method 'ontv_2Clicked'");
        target.llCblx = Utils.castView(view, R.id.ll_cblx, "field 'llCblx'", LinearLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_2Clicked(p0);
            }
        });
        target.tvCbyyz = Utils.findRequiredViewAsType(source, R.id.tv_cbyyz, "field 'tvCbyyz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cbyyz, "field 'llCbyyz' and method 'ontv_3Clicked'");
        target.llCbyyz = Utils.castView(view, R.id.ll_cbyyz, "field 'llCbyyz'", LinearLayout.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_3Clicked(p0);
            }
        });
        target.tvCqxy = Utils.findRequiredViewAsType(source, R.id.tv_cqxy, "field 'tvCqxy'", TextView.class);
        target.tvCbsyqz = Utils.findRequiredViewAsType(source, R.id.tv_cbsyqz, "field 'tvCbsyqz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cbsyqz, "field 'llCbsyqz' and method 'ontv_5Clicked'");
        target.llCbsyqz = Utils.castView(view, R.id.ll_cbsyqz, "field 'llCbsyqz'", LinearLayout.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_5Clicked(p0);
            }
        });
        target.tvCjb = Utils.findRequiredViewAsType(source, R.id.tv_cjb, "field 'tvCjb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cjb, "field 'llCjb' and method 'ontv_6Clicked'");
        target.llCjb = Utils.castView(view, R.id.ll_cjb, "field 'llCjb'", LinearLayout.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_6Clicked(p0);
            }
        });
        target.tvGjzs = Utils.findRequiredViewAsType(source, R.id.tv_gjzs, "field 'tvGjzs'", TextView.class);
        target.tvCrew = Utils.findRequiredViewAsType(source, R.id.tv_crew, "field 'tvCrew'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gjzs, "field 'llGjzs' and method 'ontv_7Clicked'");
        target.llGjzs = Utils.castView(view, R.id.ll_gjzs, "field 'llGjzs'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_7Clicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // The commit button routes to ontv_9Clicked, which runs submitForm.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'ontv_9Clicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_9Clicked(p0);
            }
        });
        target.tvAis = Utils.findRequiredViewAsType(source, R.id.tv_ais, "field 'tvAis'", TextView.class);
        // The AIS row routes to ontv_10Clicked, which starts the request 106 round trip that
        // supplies mmsi.
        view = Utils.findRequiredView(source, R.id.ll_mmsi, "field 'llMmsi' and method 'ontv_10Clicked'");
        target.llMmsi = Utils.castView(view, R.id.ll_mmsi, "field 'llMmsi'", LinearLayout.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_10Clicked(p0);
            }
        });
        target.etA = Utils.findRequiredViewAsType(source, R.id.et_a, "field 'etA'", EditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.etB = Utils.findRequiredViewAsType(source, R.id.et_b, "field 'etB'", EditText.class);
        target.sbMoreInfo = Utils.findRequiredViewAsType(source, R.id.sb_more_info, "field 'sbMoreInfo'", SwitchButton.class);
        target.llMoreIndo = Utils.findRequiredViewAsType(source, R.id.ll_more_indo, "field 'llMoreIndo'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Found only to attach its click listener; it is not assigned to any activity field, and
        // view10 holds the only reference for unbind.
        view10 = Utils.findRequiredView(source, R.id.ll_zdaqpyzs, "method 'ontv_4Clicked'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_4Clicked(p0);
            }
        });
        // Same as above: ll_crew gets a listener calling ontv_8Clicked, and its only reference is
        // view11.
        view11 = Utils.findRequiredView(source, R.id.ll_crew, "method 'ontv_8Clicked'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_8Clicked(p0);
            }
        });
    }

    /**
     * Clears target first so that a second call hits the exception branch, then nulls each
     * activity field so the activity no longer holds the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddAuthShipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etJyr = null;
            target.llCarNo = null;
            target.etCbmc = null;
            target.llCllx = null;
            target.etCc = null;
            target.llCc = null;
            target.etCk = null;
            target.llCk = null;
            target.etXs = null;
            target.etCssd = null;
            target.llXs = null;
            target.etZzdw = null;
            target.llZzdw = null;
            target.tvJsc = null;
            target.llJsc = null;
            target.tvCblx = null;
            target.llCblx = null;
            target.tvCbyyz = null;
            target.llCbyyz = null;
            target.tvCqxy = null;
            target.tvCbsyqz = null;
            target.llCbsyqz = null;
            target.tvCjb = null;
            target.llCjb = null;
            target.tvGjzs = null;
            target.tvCrew = null;
            target.llGjzs = null;
            target.rlRoot = null;
            target.btnCommit = null;
            target.tvAis = null;
            target.llMmsi = null;
            target.etA = null;
            target.tvRemark = null;
            target.etB = null;
            target.sbMoreInfo = null;
            target.llMoreIndo = null;
            target.etPhone = null;
            // Listeners are removed before the slots are cleared, so the views stop holding the
            // listeners that capture target.
            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;
            view4.setOnClickListener(null);
            view4 = null;
            view5.setOnClickListener(null);
            view5 = null;
            view6.setOnClickListener(null);
            view6 = null;
            view7.setOnClickListener(null);
            view7 = null;
            view8.setOnClickListener(null);
            view8 = null;
            view9.setOnClickListener(null);
            view9 = null;
            view10.setOnClickListener(null);
            view10 = null;
            view11.setOnClickListener(null);
            view11 = null;
        }
    }
}
