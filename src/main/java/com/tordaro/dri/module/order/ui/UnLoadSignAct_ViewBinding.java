/*
 * Binds three views of the unload-sign screen to their UnLoadSignAct fields and routes their
 * clicks to its handlers. The constructor finds each required view under the root, casts it into
 * the activity field, keeps the raw view and attaches a debouncing click listener. unbind reverses
 * all of this and may run only once per binding.
 */
package com.tordaro.dri.module.order.ui;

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

public class UnLoadSignAct_ViewBinding implements Unbinder {
    public UnLoadSignAct target;

    public View btnSignView;
    public View ivZmView;
    public View llZmView;

    @UiThread
    public UnLoadSignAct_ViewBinding(UnLoadSignAct target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnLoadSignAct_ViewBinding(final UnLoadSignAct target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception thrown when btn_sign is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'ontv_14Clicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        // The raw view is kept apart from the target field so that unbind can still detach its
        // listener after the field is nulled.
        btnSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only this handler is passed the clicked view; the other two take no argument.
                target.ontv_14Clicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        ivZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        llZmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onll_zmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnLoadSignAct target = this.target;
        // A second unbind finds target already null and throws, which makes double release
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSign = null;
        target.ivZm = null;
        target.llZm = null;

        btnSignView.setOnClickListener(null);
        btnSignView = null;
        ivZmView.setOnClickListener(null);
        ivZmView = null;
        llZmView.setOnClickListener(null);
        llZmView = null;
    }
}
