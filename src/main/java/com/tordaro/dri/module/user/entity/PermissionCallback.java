package com.tordaro.dri.module.user.entity;

import androidx.annotation.NonNull;

import h6.g_2;

import java.util.List;

public class PermissionCallback implements g_2 {

    public final UpdateHandler handler;
    public final String apkUrl;

    public PermissionCallback(final UpdateHandler handler, final String apkUrl) {
        this.handler = handler;
        this.apkUrl = apkUrl;
    }

    @Override
    public void a(@NonNull List<String> permissions, boolean never) {
        CheckAppUpdate.UpdateListener listener = handler.listener;
        if (listener != null) {
            listener.onUpdateCancelled();
        }
    }

    @Override
    public void b(@NonNull List<String>grantedList, boolean all) {
        if (!all) {
            return;
        }
        handler.owner.startDownloadService(handler.version,apkUrl);
    }

}
