/*
 * Dials the goods source's load phone once the merchant-auth check calls onConfirm, reaching the
 * context and the item through the CallPermissionListener it holds; cancelling does nothing.
 */
package com.tordaro.dri.module.goods.ui;

import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.utils.PermissionUtils;

class DialConfirmListener implements ConfirmCallback {
    CallPermissionListener listener;

    DialConfirmListener(final CallPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        PermissionUtils.callPhone(listener.adapter.activity.context, listener.source.getLoadPhone());
    }

    @Override
    public void onCancel() {
    }
}
