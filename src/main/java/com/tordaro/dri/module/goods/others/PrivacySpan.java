/*
 * Link span for the privacy policy range in PolicyDialog. A tap opens the privacy policy web page,
 * titled 《隐私政策》, in the dialog's activity.
 */
package com.tordaro.dri.module.goods.others;

import android.view.View;

import com.tordaro.dri.common.utils.ActivityNavigator;

public class PrivacySpan extends PolicyDialog.LinkSpan {
    public final PolicyDialog dialog;

    public PrivacySpan(final PolicyDialog dialog, int mode) {
        // LinkSpan is an inner class of PolicyDialog, so its constructor must be called on a
        // dialog instance.
        dialog.super(mode);
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openWebPage(dialog.getActivity(),
                "http://app.example/static/driverPrivacyPolicy.html",
                "《隐私政策》", "");

    }

}
