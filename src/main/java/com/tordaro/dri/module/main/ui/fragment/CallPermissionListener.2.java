package com.tordaro.dri.module.main.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import permission.PermissionCallback;

import java.util.List;

/**
 * Dials the item's loading phone once the call permission is granted. It reaches the activity
 * through the adapter's fragment.
 */
public class CallPermissionListener implements PermissionCallback {

    public final GoodSourceAdapter adapter;
    public final GoodSource item;

    public CallPermissionListener(GoodSourceAdapter adapter, GoodSource item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // The never flag is not read, so a permanent denial shows the same toast.
        adapter.fragment.getBaseActivity().
                showToast(PermissionUtils.getDeniedMessage(adapter.fragment.getBaseActivity()));
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant or an empty phone number ends without any message.
        if (!all) return;
        if (TextUtils.isEmpty(item.getLoadPhone())) return;
        PermissionUtils.call(adapter.fragment.getActivity(), item.getLoadPhone());
    }
}
