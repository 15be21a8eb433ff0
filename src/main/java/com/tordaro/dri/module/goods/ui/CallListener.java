/*
 * Confirmation callback that, on confirm, dials the load phone of the goods source held by its
 * PermissionListener, using that listener's adapter activity context; cancel does nothing.
 */
package com.tordaro.dri.module.goods.ui;

import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.utils.PermissionUtils;

class CallListener implements ConfirmCallback {
    private final PermissionListener listener;

    public CallListener(final PermissionListener listener) {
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
