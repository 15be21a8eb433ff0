/*
 * Connects the views of AuthShipActivity's layout to that activity's fields and routes taps to its
 * ontv_NClicked handlers. The constructor looks up each required view by resource id, assigns it
 * to the activity and attaches a debounced listener where a handler exists. Each view that gets a
 * listener is also kept in a field of this object, so that unbind can find it again. unbind
 * reverses the constructor: it nulls the activity's view fields, then detaches and drops each
 * stored listener view. It may run only once per binding.
 */
package com.tordaro.dri.module.user.ui;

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

/**
 * Binds the views and click handlers of AuthShipActivity.
 */
public class AuthShipActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and a null value is how a
     * second unbind call is detected.
     */
    public AuthShipActivity target;

    /**
     * Views that carry a click listener, held only so unbind can remove the listeners.
     * zdaqpyzsView and crewView have no matching field on the activity, so these two fields are
     * their only reference.
     */
    public View jscView, cblxView, cbyyzView, cbsyqzView, cjbView, gjzsView;
    public View crewView, commitView, mmsiView, zdaqpyzsView;

    @UiThread
    public AuthShipActivity_ViewBinding(AuthShipActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole window
        // rather than a single subtree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity's layout must already be inflated. A missing id makes the ButterKnife lookup
     * throw IllegalStateException, with the quoted description in the message. The target is
     * stored first so that unbind can check it later.
     */
    @UiThread
    public AuthShipActivity_ViewBinding(final AuthShipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts to the given class, so a layout view of another type
        // fails here rather than at first use.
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
        // One local is reused for every view that needs both a field and a listener, and it is
        // copied into its own field before being reassigned.
        View v;
        // One lookup serves both the field and the click handler, so its error description names
        // both.
        v = Utils.findRequiredView(source, R.id.ll_jsc, "field 'llJsc' and method 'ontv_1Clicked'");
        target.llJsc = Utils.castView(v, R.id.ll_jsc, "field 'llJsc'", LinearLayout.class);
        jscView = v;
        // The listener holds the final target, so a tap reaches the activity directly.
        // ButterKnife's debouncing listener drops a repeat click that arrives before its posted
        // re-enable runs.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_1Clicked(p);
            }
        });

        target.tvCblx = Utils.findRequiredViewAsType(source, R.id.tv_cblx, "field 'tvCblx'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_cblx, "field 'llCblx' and method 'ontv_2Clicked'");
        target.llCblx = Utils.castView(v, R.id.ll_cblx, "field 'llCblx'", LinearLayout.class);
        cblxView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_2Clicked(p);
            }
        });

        target.tvCbyyz = Utils.findRequiredViewAsType(source, R.id.tv_cbyyz, "field 'tvCbyyz'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_cbyyz, "field 'llCbyyz' and method 'ontv_3Clicked'");
        target.llCbyyz = Utils.castView(v, R.id.ll_cbyyz, "field 'llCbyyz'", LinearLayout.class);
        cbyyzView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_3Clicked(p);
            }
        });

        target.tvCqxy = Utils.findRequiredViewAsType(source, R.id.tv_cqxy, "field 'tvCqxy'", TextView.class);
        target.tvCbsyqz = Utils.findRequiredViewAsType(source, R.id.tv_cbsyqz, "field 'tvCbsyqz'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_cbsyqz, "field 'llCbsyqz' and method 'ontv_5Clicked'");
        target.llCbsyqz = Utils.castView(v, R.id.ll_cbsyqz, "field 'llCbsyqz'", LinearLayout.class);
        cbsyqzView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_5Clicked(p);
            }
        });

        target.tvCjb = Utils.findRequiredViewAsType(source, R.id.tv_cjb, "field 'tvCjb'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_cjb, "field 'llCjb' and method 'ontv_6Clicked'");
        target.llCjb = Utils.castView(v, R.id.ll_cjb, "field 'llCjb'", LinearLayout.class);
        cjbView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_6Clicked(p);
            }
        });

        target.tvGjzs = Utils.findRequiredViewAsType(source, R.id.tv_gjzs, "field 'tvGjzs'", TextView.class);
        target.tvCrew = Utils.findRequiredViewAsType(source, R.id.tv_crew, "field 'tvCrew'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_gjzs, "field 'llGjzs' and method 'ontv_7Clicked'");
        target.llGjzs = Utils.castView(v, R.id.ll_gjzs, "field 'llGjzs'", LinearLayout.class);
        gjzsView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_7Clicked(p);
            }
        });

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // Handler numbers do not follow layout order: the commit button calls ontv_10Clicked and
        // the ll_mmsi row below calls ontv_9Clicked. Each pairing is set only by these explicit
        // calls.
        v = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'ontv_10Clicked'");
        target.btnCommit = Utils.castView(v, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_10Clicked(p);
            }
        });

        target.tvAis = Utils.findRequiredViewAsType(source, R.id.tv_ais, "field 'tvAis'", TextView.class);
        v = Utils.findRequiredView(source, R.id.ll_mmsi, "field 'llMmsi' and method 'ontv_9Clicked'");
        target.llMmsi = Utils.castView(v, R.id.ll_mmsi, "field 'llMmsi'", LinearLayout.class);
        mmsiView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_9Clicked(p);
            }
        });

        target.etA = Utils.findRequiredViewAsType(source, R.id.et_a, "field 'etA'", EditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.etB = Utils.findRequiredViewAsType(source, R.id.et_b, "field 'etB'", EditText.class);
        target.sbMoreInfo = Utils.findRequiredViewAsType(source, R.id.sb_more_info, "field 'sbMoreInfo'", SwitchButton.class);
        target.llMoreIndo = Utils.findRequiredViewAsType(source, R.id.ll_more_indo, "field 'llMoreIndo'", LinearLayout.class);

        // This view is bound only for its click, with no activity field, so it is stored directly
        // in this object.
        zdaqpyzsView = Utils.findRequiredView(source, R.id.ll_zdaqpyzs, "method 'ontv_4Clicked'");
        zdaqpyzsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_4Clicked(p);
            }
        });

        // Same click-only binding as above; crewView is the only reference kept to this row.
        crewView = Utils.findRequiredView(source, R.id.ll_crew, "method 'ontv_8Clicked'");
        crewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_8Clicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthShipActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second call is rejected even if the steps
        // below throw partway through.
        this.target = null;

        // Nulling the activity's view fields stops the activity from keeping the view tree
        // reachable after unbinding.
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

        // Each listener holds the activity through its captured target, so removing the listeners
        // releases that reference from the views.
        jscView.setOnClickListener(null);
        jscView = null;
        cblxView.setOnClickListener(null);
        cblxView = null;
        cbyyzView.setOnClickListener(null);
        cbyyzView = null;
        cbsyqzView.setOnClickListener(null);
        cbsyqzView = null;
        cjbView.setOnClickListener(null);
        cjbView = null;
        gjzsView.setOnClickListener(null);
        gjzsView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        mmsiView.setOnClickListener(null);
        mmsiView = null;
        zdaqpyzsView.setOnClickListener(null);
        zdaqpyzsView = null;
        crewView.setOnClickListener(null);
        crewView = null;
    }
}
