/*
 * Handles the call-permission result for one goods row. When every requested permission is
 * granted, it asks the adapter's activity to check merchant authorisation and passes a
 * CallListener that dials this source's phone. On denial it shows a toast with the
 * denied-permission message.
 */
package com.tordaro.dri.module.goods.ui;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import java.util.List;

import permission.PermissionCallback;

class PermissionListener implements PermissionCallback {
    final GoodsAdapter adapter;
    final GoodSource source;

    public PermissionListener(final GoodsAdapter adapter, final GoodSource source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is false when only some permissions were granted; the call is then skipped without
        // any message.
        if (!all) {
            return;
        }
        adapter.activity.checkMerchantAuth(new CallListener(this));
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        adapter.activity.showToast(PermissionUtils.getDeniedMessage(adapter.activity.context));
    }
}
