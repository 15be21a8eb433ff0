/*
 * Butter Knife binding for AuthGJZSActivity. It finds each annotated view under the given root,
 * assigns it to the activity's field, and attaches debounced click listeners that call the
 * matching handler. The activity's view fields stay null until this constructor runs and become
 * null again after unbind. unbind reverses every assignment and listener, and it may run only
 * once.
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

public class AuthGJZSActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    public AuthGJZSActivity target;

    /**
     * Kept only so unbind can remove the click listeners. tvGjzsView has no matching field on the
     * activity.
     */
    public View ivZmView;
    public View llZmView;
    public View ivFmView;
    public View llFmView;
    public View btnNextView;
    public View tvGjzsView;

    @UiThread
    public AuthGJZSActivity_ViewBinding(AuthGJZSActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthGJZSActivity_ViewBinding(final AuthGJZSActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. This description names the
        // field and method the view was needed for.
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap triggers the handler once.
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
        // llYyzz and rlRoot are bound to their fields only; no click handler is attached to
        // either.
        target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'ontv_9Clicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // btn_next and tv_gjzs pass the clicked view to handlers that take a View. The
                // image and placeholder views call no-argument handlers.
                target.ontv_9Clicked(p0);
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_gjzs, "method 'ontv_91Clicked'");
        tvGjzsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_91Clicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthGJZSActivity target = this.target;
        // The local copy lets the activity's fields be cleared after this.target is nulled, which
        // is what makes a second call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZm = null;
        target.llZm = null;
        target.ivFm = null;
        target.llFm = null;
        target.llYyzz = null;
        target.btnNext = null;
        target.rlRoot = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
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
