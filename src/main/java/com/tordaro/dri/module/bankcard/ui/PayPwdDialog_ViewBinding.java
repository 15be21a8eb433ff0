/*
 * Connects PayPwdDialog to its inflated layout. The constructor finds each indicator and keypad
 * view in source, stores it in the dialog's fields, and gives each key a click listener that calls
 * the matching handler. The twelve clickable views are also kept in this object's own fields so
 * unbind can later detach their listeners. unbind clears every field set on the dialog and on
 * itself and may run only once; a second call throws IllegalStateException.
 */
package com.tordaro.dri.module.bankcard.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.dri.R;

/**
 * Its unbind is what PayPwdDialog calls through its unbinder field in onDestroyView.
 */
public class PayPwdDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound; unbind sets it to null, and a null value is how a repeated unbind is
     * detected.
     */
    public PayPwdDialog target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the indicator views get no
     * listener and so need no such field.
     */
    public View viewTv1;
    public View viewTv2;
    public View viewTv3;
    public View viewTv4;
    public View viewTv5;
    public View viewTv6;
    public View viewTv7;
    public View viewTv8;
    public View viewTv9;
    public View viewTvCancel;
    public View viewTv0;
    public View viewTvDelete;

    /**
     * Must run on the UI thread, with source being the inflated dialog layout. The six indicators
     * are bound first, then each key in three steps: find it, cast it into the dialog's field and
     * set its listener.
     */
    @UiThread
    public PayPwdDialog_ViewBinding(final PayPwdDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // R.id.tv_pw1 is missing from source or is not a TextView; every lookup below behaves the
        // same way.
        target.tvPw1 = Utils.findRequiredViewAsType(source, R.id.tv_pw1, "field 'tvPw1'",
                TextView.class);
        target.tvPw2 = Utils.findRequiredViewAsType(source, R.id.tv_pw2, "field 'tvPw2'",
                TextView.class);
        target.tvPw3 = Utils.findRequiredViewAsType(source, R.id.tv_pw3, "field 'tvPw3'",
                TextView.class);
        target.tvPw4 = Utils.findRequiredViewAsType(source, R.id.tv_pw4, "field 'tvPw4'",
                TextView.class);
        target.tvPw5 = Utils.findRequiredViewAsType(source, R.id.tv_pw5, "field 'tvPw5'",
                TextView.class);
        target.tvPw6 = Utils.findRequiredViewAsType(source, R.id.tv_pw6, "field 'tvPw6'",
                TextView.class);
        // Found without a cast so the listener can be attached; castView then checks that it is a
        // TextView before storing it in tv1.
        viewTv1 = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'ontv_1Clicked'");
        target.tv1 = Utils.castView(viewTv1, R.id.tv_1, "field 'tv1'",
                TextView.class);
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs
        // its re-enable step posted after the last handled click, so clicks landing in that gap
        // enter no extra digit.
        viewTv1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, so the view keeps the dialog reachable until
                // unbind removes the listener.
                target.ontv_1Clicked(v);
            }
        });
        viewTv2 = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'ontv_2Clicked'");
        target.tv2 = Utils.castView(viewTv2, R.id.tv_2, "field 'tv2'",
                TextView.class);
        viewTv2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2Clicked(v);
            }
        });
        viewTv3 = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'ontv_3Clicked'");
        target.tv3 = Utils.castView(viewTv3, R.id.tv_3, "field 'tv3'",
                TextView.class);
        viewTv3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3Clicked(v);
            }
        });
        viewTv4 = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'ontv_4Clicked'");
        target.tv4 = Utils.castView(viewTv4, R.id.tv_4, "field 'tv4'",
                TextView.class);
        viewTv4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4Clicked(v);
            }
        });
        viewTv5 = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'ontv_5Clicked'");
        target.tv5 = Utils.castView(viewTv5, R.id.tv_5, "field 'tv5'",
                TextView.class);
        viewTv5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_5Clicked(v);
            }
        });
        viewTv6 = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'ontv_6Clicked'");
        target.tv6 = Utils.castView(viewTv6, R.id.tv_6, "field 'tv6'",
                TextView.class);
        viewTv6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_6Clicked(v);
            }
        });
        viewTv7 = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'ontv_7Clicked'");
        target.tv7 = Utils.castView(viewTv7, R.id.tv_7, "field 'tv7'",
                TextView.class);
        viewTv7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_7Clicked(v);
            }
        });
        viewTv8 = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'ontv_8Clicked'");
        target.tv8 = Utils.castView(viewTv8, R.id.tv_8, "field 'tv8'",
                TextView.class);
        viewTv8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_8Clicked(v);
            }
        });
        viewTv9 = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'ontv_9Clicked'");
        target.tv9 = Utils.castView(viewTv9, R.id.tv_9, "field 'tv9'",
                TextView.class);
        viewTv9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_9Clicked(v);
            }
        });
        // The cancel key calls ontv_10Clicked. Handler numbers above 9 do not match the key
        // labels, so check this mapping when renaming the handlers.
        viewTvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method "
                + "'ontv_10Clicked'");
        target.tvCancel = Utils.castView(viewTvCancel, R.id.tv_cancel, "field " +
                "'tvCancel'", TextView.class);
        viewTvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_10Clicked(v);
            }
        });
        // The 0 key calls ontv_11Clicked, which appends "0".
        viewTv0 = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'ontv_11Clicked'");
        target.tv0 = Utils.castView(viewTv0, R.id.tv_0, "field 'tv0'",
                TextView.class);
        viewTv0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_11Clicked(v);
            }
        });
        // The delete key calls ontv_12Clicked, which removes the last digit.
        viewTvDelete = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method "
                + "'ontv_12Clicked'");
        target.tvDelete = Utils.castView(viewTvDelete, R.id.tv_delete, "field " +
                "'tvDelete'", TextView.class);
        viewTvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_12Clicked(v);
            }
        });
    }

    /**
     * Runs in a fixed order: check and clear target, null the dialog's view fields, then detach
     * each listener before dropping its view reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayPwdDialog binding = this.target;
        // A null target means unbind already ran, and the exception stops the code below from
        // calling setOnClickListener on view fields that are already null.
        if (binding == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call fails the check above.
        this.target = null;
        // After these lines the dialog's view fields are null, so its handlers must not run once
        // onDestroyView has finished.
        binding.tvPw1 = null;
        binding.tvPw2 = null;
        binding.tvPw3 = null;
        binding.tvPw4 = null;
        binding.tvPw5 = null;
        binding.tvPw6 = null;
        binding.tv1 = null;
        binding.tv2 = null;
        binding.tv3 = null;
        binding.tv4 = null;
        binding.tv5 = null;
        binding.tv6 = null;
        binding.tv7 = null;
        binding.tv8 = null;
        binding.tv9 = null;
        binding.tvCancel = null;
        binding.tv0 = null;
        binding.tvDelete = null;
        // Removing each listener frees the anonymous listener, and the dialog it captured, from
        // the view.
        viewTv1.setOnClickListener(null);
        this.viewTv1 = null;
        viewTv2.setOnClickListener(null);
        this.viewTv2 = null;
        viewTv3.setOnClickListener(null);
        this.viewTv3 = null;
        viewTv4.setOnClickListener(null);
        this.viewTv4 = null;
        viewTv5.setOnClickListener(null);
        this.viewTv5 = null;
        viewTv6.setOnClickListener(null);
        this.viewTv6 = null;
        viewTv7.setOnClickListener(null);
        this.viewTv7 = null;
        viewTv8.setOnClickListener(null);
        this.viewTv8 = null;
        viewTv9.setOnClickListener(null);
        this.viewTv9 = null;
        viewTvCancel.setOnClickListener(null);
        this.viewTvCancel = null;
        viewTv0.setOnClickListener(null);
        this.viewTv0 = null;
        viewTvDelete.setOnClickListener(null);
        this.viewTvDelete = null;
    }
}
