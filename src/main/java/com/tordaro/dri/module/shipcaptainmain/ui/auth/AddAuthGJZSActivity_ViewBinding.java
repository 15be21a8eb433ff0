/*
 * Connects an AddAuthGJZSActivity to views in its layout. The constructor looks up each required
 * view by resource id, stores it into the activity's fields, and attaches debouncing click
 * listeners that forward taps to the activity's handler methods. The views that get listeners are
 * also kept in this object's own fields so that unbind() can detach those listeners later.
 * unbind() may run only once, after construction, and clears both the activity's fields and this
 * object's fields.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class AddAuthGJZSActivity_ViewBinding implements Unbinder {
    public AddAuthGJZSActivity target;

    public View ivZmView;
    public View llZmView;
    public View ivFmView;
    public View llFmView;
    public View btnNextView;
    public View tvGjzsView;

    @UiThread
    public AddAuthGJZSActivity_ViewBinding(AddAuthGJZSActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set;
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAuthGJZSActivity_ViewBinding(final AddAuthGJZSActivity target, View source) {
        this.target = target;

        View view;
        // The field and the click handler share one view, so a single lookup serves both; the
        // description string is only used in the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a rapid double tap reaches the handler once.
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
        view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
        target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        ivFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
        target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        llFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_fmClicked();
            }
        });
        // llYyzz has no click handler, so findRequiredViewAsType looks it up and casts it in one
        // call and no view is kept for unbinding.
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler receives the clicked view; the other handlers take no
                // arguments.
                target.ontv_9Clicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // tv_gjzs is wired only for clicks and is not stored on the activity; its taps call
        // oniv_scClicked.
        view = Utils.findRequiredView(source, R.id.tv_gjzs, "method 'oniv_scClicked'");
        tvGjzsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_scClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAuthGJZSActivity target = this.target;
        // A second unbind() call is rejected here before it can dereference the view fields that
        // the first call nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the activity.
        ivZmView.setOnClickListener(null);
        ivZmView = null;
        llZmView.setOnClickListener(null);
        llZmView = null;
        ivFmView.setOnClickListener(null);
        ivFmView = null;
        llFmView.setOnClickListener(null);
        llFmView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvGjzsView.setOnClickListener(null);
        tvGjzsView = null;
    }
}
