/*
 * Receives the storage permission result that UpdateHandler requests below API 30. A denial tells
 * the handler's listener the update was cancelled, and a full grant starts the download through
 * the handler's CheckAppUpdate.
 */
package com.tordaro.dri.module.user.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class PermissionCallback implements permission.PermissionCallback {

    public final UpdateHandler handler;
    public final String apkUrl;

    public PermissionCallback(final UpdateHandler handler, final String apkUrl) {
        this.handler = handler;
        this.apkUrl = apkUrl;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CheckAppUpdate.UpdateListener listener = handler.listener;
        if (listener != null) {
            listener.onUpdateCancelled();
        }
    }

    @Override
    public void onGranted(@NonNull List<String>grantedList, boolean all) {
        // A partial grant neither downloads nor calls onUpdateCancelled, so the listener hears
        // nothing.
        if (!all) {
            return;
        }
        handler.owner.startDownloadService(handler.version,apkUrl);
    }

}
