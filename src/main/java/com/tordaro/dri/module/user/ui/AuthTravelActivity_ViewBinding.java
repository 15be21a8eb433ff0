/*
 * Connects AuthTravelActivity's layout to the activity's view fields and routes taps to its
 * handlers. The constructor finds each required view by id and assigns it to the activity. It
 * attaches debounced listeners to both images, both placeholder layouts and the next button. Those
 * five clickable views are also kept here, so that unbind can remove their listeners after nulling
 * the activity's fields. unbind throws if it is called a second time.
 */
package com.tordaro.dri.module.user.ui;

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

/**
 * Binds the views and click handlers of AuthTravelActivity.
 */
public class AuthTravelActivity_ViewBinding implements Unbinder {
    public AuthTravelActivity target;

    /**
     * Stored only so unbind can detach the listeners; the activity's own fields are nulled
     * separately.
     */
    public View zmImageView, zmLayout, fmImageView, fmLayout, nextView;

    @UiThread
    public AuthTravelActivity_ViewBinding(AuthTravelActivity target) {
        // Searches from the decor view, so the whole window is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthTravelActivity_ViewBinding(final AuthTravelActivity target, View source) {
        this.target = target;

        View v;
        // The image and its placeholder layout go to different handlers, but both set sideType to
        // "zm" before picking. The same holds for the two fm views below.
        v = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(v, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        zmImageView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.oniv_zmClicked();
            }
        });

        v = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(v, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        zmLayout = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onll_zmClicked();
            }
        });

        v = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'oniv_fmClicked'");
        target.ivFm = Utils.castView(v, R.id.iv_fm, "field 'ivFm'", ImageView.class);
        fmImageView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.oniv_fmClicked();
            }
        });

        v = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onll_fmClicked'");
        target.llFm = Utils.castView(v, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
        fmLayout = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onll_fmClicked();
            }
        });

        // llYyzz and rlRoot are bound with no click handler, so they are not kept in this object.
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);

        // The next button routes to ontv_9Clicked, which calls submitResult.
        v = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
        target.btnNext = Utils.castView(v, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.ontv_9Clicked(p);
            }
        });

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthTravelActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;

        // Removing each listener drops the reference to the activity that the listener holds
        // through its captured target.
        zmImageView.setOnClickListener(null);
        zmImageView = null;
        zmLayout.setOnClickListener(null);
        zmLayout = null;
        fmImageView.setOnClickListener(null);
        fmImageView = null;
        fmLayout.setOnClickListener(null);
        fmLayout = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
