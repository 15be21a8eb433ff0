/*
 * Handles the result of the phone-permission request made when a goods-source row's call icon is
 * tapped. A full grant asks the list activity to check merchant authorization, passing a
 * DialConfirmListener that holds this listener; a denial shows the permission message as a toast.
 */
package com.tordaro.dri.module.goods.ui;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import permission.PermissionCallback;

import java.util.List;

class CallPermissionListener implements PermissionCallback {
    final GoodSourceAdapter adapter;
    final GoodSource source;

    CallPermissionListener(final GoodSourceAdapter adapter, final GoodSource source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // Only a full grant goes on to the merchant-auth check, which then dials.
        if (!all) return;
        adapter.activity.checkMerchantAuth(new DialConfirmListener(this));
    }

    /**
     * The toast is shown whether or not the user chose never to be asked again.
     */
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        adapter.activity.showToast(PermissionUtils.getPermissionMessage(adapter.activity.context));
    }
}
