/*
 * Connects AddAuthCBSYZActivity to its layout. The constructor looks up each view by id under a
 * root view, stores it in the activity's field and attaches click listeners that call the
 * activity's handlers. unbind undoes this once: it clears the activity's fields and detaches every
 * listener, and a second call throws. The constructor must run after the activity's content view
 * is set, because every lookup is required.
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

public class AddAuthCBSYZActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public AddAuthCBSYZActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach them without going through the
     * activity's fields; tv_cbsyqzs has no field at all.
     */
    public View viewIvZm;
    public View viewLlZm;
    public View viewIvFm;
    public View viewLlFm;
    public View viewBtnNext;
    public View viewIvMy;
    public View viewLlMy;
    public View viewTvCbsyqzs;

    @UiThread
    public AddAuthCBSYZActivity_ViewBinding(AddAuthCBSYZActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAuthCBSYZActivity_ViewBinding(final AddAuthCBSYZActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with a message built from the description string when the id is
        // absent, and castView does the same when the view is not the expected class.
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        viewIvZm = view;
        // Clicks go through DebouncingOnClickListener, which calls doClick and drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        viewLlZm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
        target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        viewIvFm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
        target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        viewLlFm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_fmClicked();
            }
        });
        // ll_yyzz and rl_root are bound for the activity but get no listener.
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_9Clicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        // The handler names are crossed between iv_my and ll_my, but both handlers set uploadType
        // to "my", so either view behaves the same.
        view = Utils.findRequiredView(source, R.id.iv_my, "field 'ivMy' and method 'onll_scClicked'");
        target.ivMy = Utils.castView(view, R.id.iv_my, "field 'ivMy'", ImageView.class);
        viewIvMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_scClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'oniv_scClicked'");
        target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
        viewLlMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_scClicked();
            }
        });
        // This view is bound only for its click, so the description string names just the method.
        view = Utils.findRequiredView(source, R.id.tv_cbsyqzs, "method 'ontv_10Clicked'");
        viewTvCbsyqzs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_10Clicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method null
        // the activity's fields after this.target is gone.
        AddAuthCBSYZActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;
        target.ivMy = null;
        target.llMy = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // handlers that point back at the activity.
        viewIvZm.setOnClickListener(null);
        viewIvZm = null;
        viewLlZm.setOnClickListener(null);
        viewLlZm = null;
        viewIvFm.setOnClickListener(null);
        viewIvFm = null;
        viewLlFm.setOnClickListener(null);
        viewLlFm = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvMy.setOnClickListener(null);
        viewIvMy = null;
        viewLlMy.setOnClickListener(null);
        viewLlMy = null;
        viewTvCbsyqzs.setOnClickListener(null);
        viewTvCbsyqzs = null;
    }
}
