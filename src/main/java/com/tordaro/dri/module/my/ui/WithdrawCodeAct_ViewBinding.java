/*
 * Finds the four views that WithdrawCodeAct needs inside a root view and stores them in its
 * fields, and unbind clears those fields again. The one-argument constructor uses the activity
 * window's decor view as that root. A missing view or a wrong view type fails during binding
 * rather than later.
 */
package com.tordaro.dri.module.my.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.dri.R;
import com.tordaro.dri.widget.board.Keyboard;
import com.tordaro.dri.widget.board.PayEditText;

public class WithdrawCodeAct_ViewBinding implements Unbinder {
    public WithdrawCodeAct target;

    @UiThread
    public WithdrawCodeAct_ViewBinding(WithdrawCodeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawCodeAct_ViewBinding(WithdrawCodeAct target, View source) {
        this.target = target;

        target.sign_payEditText_pay = Utils.findRequiredViewAsType(source, R.id.sign_payEditText_pay, "field 'sign_payEditText_pay'", PayEditText.class);
        target.sign_keyboardView_pay = Utils.findRequiredViewAsType(source, R.id.sign_keyboardView_pay, "field 'sign_keyboardView_pay'", Keyboard.class);
        target.mLlSmsCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'mLlSmsCode'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawCodeAct target = this.target;
        // unbind may run only once: target is set to null first, so a second call throws instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sign_payEditText_pay = null;
        target.sign_keyboardView_pay = null;
        target.mLlSmsCode = null;
        target.mTvTitle = null;
    }
}
