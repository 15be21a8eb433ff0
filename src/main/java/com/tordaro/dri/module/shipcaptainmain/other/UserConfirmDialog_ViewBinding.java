/*
 * Connects a UserConfirmDialog to its inflated view. The constructor looks up the checkbox, the
 * layout and both buttons by id, stores them in the dialog's fields, and routes button clicks to
 * the dialog's cancel and confirm handlers. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.tordaro.dri.module.shipcaptainmain.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class UserConfirmDialog_ViewBinding implements Unbinder {
    public UserConfirmDialog target;

    public View btnCancelView;
    public View btnConfirmView;

    @UiThread
    public UserConfirmDialog_ViewBinding(final UserConfirmDialog target, View source) {
        this.target = target;

        // A missing view or a wrong type makes these lookups throw, and the quoted text names the
        // field in that error.
        target.cbRegist = Utils.findRequiredViewAsType(source, R.id.cb_regist, "field 'cbRegist'", CheckBox.class);
        target.llXy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'llXy'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'ontv_2Clicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        // Kept so that unbind can remove the click listener later.
        btnCancelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_2Clicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'ontv_1Clicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_1Clicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind hits the null check above and throws.
        this.target = null;

        target.cbRegist = null;
        target.llXy = null;
        target.btnCancel = null;
        target.btnConfirm = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
