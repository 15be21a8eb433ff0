/*
 * Connects RegisterActivity to its layout for ButterKnife. The constructor finds each required
 * view by id, stores it in the activity's bound fields, and attaches listeners that forward taps
 * and check changes to the activity's handler methods. Click handlers go through
 * DebouncingOnClickListener, while the two password toggles receive plain CompoundButton check
 * events. Each view that gets a listener is also kept in a field here so unbind can detach it.
 * unbind may run only once, since it nulls the target and a second call throws.
 */
package com.tordaro.dri.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null target marks the bindings as cleared.
     */
    public RegisterActivity target;

    /**
     * These views had listeners attached and are kept only so unbind can remove those listeners.
     */
    public View viewBtnCode;

    public View viewBtnLogin;

    public View viewPwdShow;

    public View viewPwdShows;

    public View viewXieYi;

    public View viewXieYi2;

    public View viewXieYi3;

    public View viewXieYi4;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole view tree the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout and field types must agree.
        target.etRegistName = Utils.findRequiredViewAsType(source, R.id.et_regist_name, "field 'etRegistName'", EditText.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etRecodeCode = Utils.findRequiredViewAsType(source, R.id.et_recode_code, "field 'etRecodeCode'", EditText.class);
        // btn_code is both a bound field and a click target, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        viewBtnCode = view;
        // The debounced listener ignores clicks that arrive in quick succession, so a fast double
        // tap triggers clickCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCode();
            }
        });
        target.cbRegist = Utils.findRequiredViewAsType(source, R.id.cb_regist, "field 'cbRegist'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickRegist'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRegist();
            }
        });
        target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
        // The cast requires iv_pwd_show to be a CompoundButton in the layout; any other view type
        // throws ClassCastException here.
        view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
        viewPwdShow = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.showHidenPwd(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_shows, "method 'showHidenPwsd'");
        viewPwdShows = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.showHidenPwsd(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClickXieYi'");
        viewXieYi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickXieYi();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi2, "method 'onClickXieYi2'");
        viewXieYi2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickXieYi2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi3, "method 'onClickXieYi3'");
        viewXieYi3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickXieYi3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi4, "method 'onClickXieYi4'");
        viewXieYi4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickXieYi4();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // The target is checked first so that a repeated unbind fails at once instead of reaching
        // null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled so it no longer holds the views after unbinding.
        target.etRegistName = null;
        target.etUsername = null;
        target.etPwd = null;
        target.etCode = null;
        target.etRecodeCode = null;
        target.btnCode = null;
        target.cbRegist = null;
        target.btnLogin = null;
        target.etPwdAgain = null;

        // Each listener is removed before its view reference is dropped, so the views stop calling
        // back into the activity.
        viewBtnCode.setOnClickListener(null);
        viewBtnCode = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        ((CompoundButton) viewPwdShow).setOnCheckedChangeListener(null);
        viewPwdShow = null;
        ((CompoundButton) viewPwdShows).setOnCheckedChangeListener(null);
        viewPwdShows = null;
        viewXieYi.setOnClickListener(null);
        viewXieYi = null;
        viewXieYi2.setOnClickListener(null);
        viewXieYi2 = null;
        viewXieYi3.setOnClickListener(null);
        viewXieYi3 = null;
        viewXieYi4.setOnClickListener(null);
        viewXieYi4 = null;
    }
}
