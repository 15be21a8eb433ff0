/*
 * Shows a dialog that cannot be cancelled, with policy text in which two character ranges become
 * links that open web pages through their span classes. Confirm posts PolicyEvent(1) and cancel
 * posts PolicyEvent(0) on the default EventBus. Each button also stores the same digit with
 * AppPrefs.setFirstInApp and then dismisses the dialog. LinkSpan is an inner class, so every span
 * is created on a dialog instance and takes its colour from the dialog's resources.
 */
package com.tordaro.dri.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import com.tordaro.dri.R;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppPrefs;

/**
 * 描述：隐私政策弹框
 */

public class PolicyDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public TextView contentText, cancelView, sureView;

    public PolicyDialog() {
    }

    /**
     * The argument is ignored, so this constructor behaves like the no-argument one.
     */
    public PolicyDialog(int i) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelling turned off, the back key and taps outside the dialog do not close it, so
        // only the two buttons end it.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // A ColorDrawable built with no colour is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        View v = inflater.inflate(R.layout.policy_dialog, null);
        contentText = v.findViewById(R.id.tv_content);
        cancelView = v.findViewById(R.id.tv_cancel);
        sureView = v.findViewById(R.id.tv_sure);
        // The links are applied to the text already set in the layout, trimmed first.
        // LinkMovementMethod is required for the spans to receive taps.
        contentText.setText(buildPolicyText(contentText.getText().toString().trim()));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        v.findViewById(R.id.tv_sure).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return v;
    }

    public final SpannableString buildPolicyText(String contentText) {
        SpannableString spannableString = new SpannableString(contentText);
        // The offsets are fixed: characters 5 to 10 and 12 to 17 become links, so text shorter
        // than 18 characters makes setSpan throw.
        spannableString.setSpan(new UserAgreementSpan(this, 0), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacySpan(this, 0), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_sure == v.getId()) {
            EventBus.getDefault().post(new PolicyEvent(1));
            AppPrefs.setFirstInApp("1");
            dismiss();
        } else if (R.id.tv_cancel == v.getId()) {
            EventBus.getDefault().post(new PolicyEvent(0));
            AppPrefs.setFirstInApp("0");
            dismiss();
        }
    }

    public abstract class LinkSpan extends ClickableSpan {

        public int mode;

        public LinkSpan(int mode) {
            super();
            this.mode = mode;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only mode 0 restyles the link. Other modes leave the paint untouched, because the
            // base implementation is not called.
            if (this.mode == 0) {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }
    }

}
