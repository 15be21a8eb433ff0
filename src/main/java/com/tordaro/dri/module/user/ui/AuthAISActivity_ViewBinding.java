/*
 * Connects AuthAISActivity's fields and click handlers to the inflated views. The constructor
 * finds each view by id, assigns it to the activity and attaches debouncing click listeners that
 * call the matching handler. unbind reverses this by clearing the fields and the listeners, and it
 * may be called only once.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AuthAISActivity_ViewBinding implements Unbinder {
    public AuthAISActivity target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    public View ivZmView;
    public View llZmView;
    public View btnNextView;
    public View ivMmsiInfoView;

    @UiThread
    public AuthAISActivity_ViewBinding(AuthAISActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthAISActivity_ViewBinding(final AuthAISActivity target, View source) {
        this.target = target;

        // The findRequired calls fail, naming the field or method in the message, when the layout
        // lacks the id or the view has a different type.
        target.etMmsi = Utils.findRequiredViewAsType(source, R.id.et_mmsi, "field 'etMmsi'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm =Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        llZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_zmClicked();
            }
        });
        target.ivFm =Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_1Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_1Clicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // iv_mmsi_info is bound only for its click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_mmsi_info, "method 'ontv_2Clicked'");
        ivMmsiInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_2Clicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthAISActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMmsi = null;
        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.btnNext = null;
        target.rlRoot = null;

        ivZmView.setOnClickListener(null);
        ivZmView = null;
        llZmView.setOnClickListener(null);
        llZmView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivMmsiInfoView.setOnClickListener(null);
        ivMmsiInfoView = null;
    }
}
