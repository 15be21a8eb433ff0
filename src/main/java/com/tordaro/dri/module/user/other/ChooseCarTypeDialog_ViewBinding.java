/*
 * Wires the views of the car type chooser layout into the dialog's fields and click handlers, and
 * undoes that wiring on request. The constructor looks up each required view by id and stores
 * eleven of them as TextViews on the dialog. It routes clicks on all twelve views to ontv_1Clicked
 * through ontv_12Clicked through debouncing listeners. Each clicked view is also kept in a field
 * here so unbind can detach its listener. unbind works once; afterwards the dialog's view fields
 * are null.
 */
package com.tordaro.dri.module.user.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class ChooseCarTypeDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value here is how a second unbind is detected.
     */
    public ChooseCarTypeDialog target;

    /**
     * These holders exist so unbind can remove each click listener. The close view has no dialog
     * field and is tracked only here.
     */
    public View tvPbView;
    public View tvGlView;
    public View tvLcView;
    public View tvJzxView;
    public View tvGcView;
    public View tvXsView;
    public View tvZxView;
    public View tvCgView;
    public View tvQtView;
    public View tvXbxView;
    public View tvBgqycView;
    public View tvCloseView;

    /**
     * Must run on the main thread, with source being the inflated root. A missing id makes
     * findRequiredView throw, and the quoted description names the affected field and method.
     */
    @UiThread
    public ChooseCarTypeDialog_ViewBinding(final ChooseCarTypeDialog target, View source) {
        this.target = target;

        // One local is reused for every lookup. Each block finds, casts, records and wires one
        // view before the next block begins.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pb, "field 'tvPb' and method 'ontv_1Clicked'");
        // castView throws if the view is not a TextView, so a change of view type in the layout
        // fails here at bind time.
        target.tvPb = Utils.castView(view, R.id.tv_pb, "field 'tvPb'", TextView.class);
        tvPbView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_1Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gl, "field 'tvGl' and method 'ontv_2Clicked'");
        target.tvGl = Utils.castView(view, R.id.tv_gl, "field 'tvGl'", TextView.class);
        tvGlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lc, "field 'tvLc' and method 'ontv_3Clicked'");
        target.tvLc = Utils.castView(view, R.id.tv_lc, "field 'tvLc'", TextView.class);
        tvLcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jzx, "field 'tvJzx' and method 'ontv_4Clicked'");
        target.tvJzx = Utils.castView(view, R.id.tv_jzx, "field 'tvJzx'", TextView.class);
        tvJzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gc, "field 'tvGc' and method 'ontv_5Clicked'");
        target.tvGc = Utils.castView(view, R.id.tv_gc, "field 'tvGc'", TextView.class);
        tvGcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_5Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xs, "field 'tvXs' and method 'ontv_6Clicked'");
        target.tvXs = Utils.castView(view, R.id.tv_xs, "field 'tvXs'", TextView.class);
        tvXsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_6Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'ontv_7Clicked'");
        target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
        tvZxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_7Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tvCg' and method 'ontv_8Clicked'");
        target.tvCg = Utils.castView(view, R.id.tv_cg, "field 'tvCg'", TextView.class);
        tvCgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_8Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qt, "field 'tvQt' and method 'ontv_9Clicked'");
        target.tvQt = Utils.castView(view, R.id.tv_qt, "field 'tvQt'", TextView.class);
        tvQtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_9Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xbx, "field 'tvXbx' and method 'ontv_10Clicked'");
        target.tvXbx = Utils.castView(view, R.id.tv_xbx, "field 'tvXbx'", TextView.class);
        tvXbxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_10Clicked(v);
            }
        });
        // The dialog field set here is tvbgqyc, written in lower case after the tv prefix.
        view = Utils.findRequiredView(source, R.id.tv_bgqyc, "field 'tvbgqyc' and method 'ontv_11Clicked'");
        target.tvbgqyc = Utils.castView(view, R.id.tv_bgqyc, "field 'tvbgqyc'", TextView.class);
        tvBgqycView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_11Clicked(v);
            }
        });
        // Only a listener is bound for the close view. It has no dialog field, so unbind has
        // nothing to null on the dialog for it.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'ontv_12Clicked'");
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_12Clicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCarTypeDialog target = this.target;
        // target is read into a local first so the dialog's fields can still be cleared after
        // this.target is nulled. A second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the dialog's references to the views it was bound to.
        target.tvPb = null;
        target.tvGl = null;
        target.tvLc = null;
        target.tvJzx = null;
        target.tvGc = null;
        target.tvXs = null;
        target.tvZx = null;
        target.tvCg = null;
        target.tvQt = null;
        target.tvXbx = null;
        target.tvbgqyc = null;

        // Each listener is detached before its holder is nulled, because the reference is needed
        // to reach the view. The listener captures the dialog, so leaving it set would keep the
        // dialog reachable from the view.
        tvPbView.setOnClickListener(null);
        tvPbView = null;
        tvGlView.setOnClickListener(null);
        tvGlView = null;
        tvLcView.setOnClickListener(null);
        tvLcView = null;
        tvJzxView.setOnClickListener(null);
        tvJzxView = null;
        tvGcView.setOnClickListener(null);
        tvGcView = null;
        tvXsView.setOnClickListener(null);
        tvXsView = null;
        tvZxView.setOnClickListener(null);
        tvZxView = null;
        tvCgView.setOnClickListener(null);
        tvCgView = null;
        tvQtView.setOnClickListener(null);
        tvQtView = null;
        tvXbxView.setOnClickListener(null);
        tvXbxView = null;
        tvBgqycView.setOnClickListener(null);
        tvBgqycView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
    }
}
