/*
 * Binds LoadSignAct's views and click handlers. The constructor finds five required views in the
 * source view, stores them in the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. unbind undoes this by nulling the activity fields and
 * removing each listener. The one-argument constructor uses the window's decor view, so the
 * activity's content must already be set. unbind may run only once.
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

public class LoadSignAct_ViewBinding implements Unbinder {
    public LoadSignAct target;

    /**
     * Each view that got a listener is kept here, so unbind can detach it after the activity's
     * fields are cleared.
     */
    public View view620;
    public View view621;
    public View view622;
    public View view623;
    public View view13;

    @UiThread
    public LoadSignAct_ViewBinding(LoadSignAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoadSignAct_ViewBinding(final LoadSignAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source. The description string is
        // used in that error's message.
        view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'oniv_zmClicked'");
        target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
        view620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_zmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onll_zmClicked'");
        target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
        view621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_zmClicked();
            }
        });
        // A click on the danger-photo image calls onll_fmClicked. A click on the danger-photo
        // layout below calls oniv_fmClicked.
        view = Utils.findRequiredView(source, R.id.iv_danger_photo, "field 'ivDangrPhoto' and method 'onll_fmClicked'");
        target.ivDangrPhoto = Utils.castView(view, R.id.iv_danger_photo, "field 'ivDangrPhoto'", ImageView.class);
        view622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_fmClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_danger_photo, "field 'llDangerPhoto' and method 'oniv_fmClicked'");
        target.llDangerPhoto = Utils.castView(view, R.id.ll_danger_photo, "field 'llDangerPhoto'", LinearLayout.class);
        view623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oniv_fmClicked();
            }
        });
        // The sign button's click calls oniv_scClicked.
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'oniv_scClicked'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        view13 = view;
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
        LoadSignAct target = this.target;
        // target is nulled right after this check, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZm = null;
        target.llZm = null;
        target.ivDangrPhoto = null;
        target.llDangerPhoto = null;
        target.btnSign = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, and nulling
        // the fields releases the views.
        view620.setOnClickListener(null);
        view620 = null;
        view621.setOnClickListener(null);
        view621 = null;
        view622.setOnClickListener(null);
        view622 = null;
        view623.setOnClickListener(null);
        view623 = null;
        view13.setOnClickListener(null);
        view13 = null;
    }
}
