/*
 * Link span for the user agreement range in PolicyDialog. A tap opens the service agreement web
 * page, titled with the agreement name, in the dialog's activity.
 */
package com.tordaro.dri.module.goods.others;

import android.view.View;

import com.tordaro.dri.common.utils.ActivityNavigator;

public class UserAgreementSpan extends PolicyDialog.LinkSpan {
    public final PolicyDialog dialog;

    public UserAgreementSpan(final PolicyDialog dialog, int mode) {
        // LinkSpan is an inner class of PolicyDialog, so its constructor must be called on a
        // dialog instance.
        dialog.super(mode);
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openWebPage(dialog.getActivity(),
                "http://app.example/static/userprotocol.html",
                "《示例平台用户服务协议》", "");

    }

}
