/*
 * Handles the result of a call-phone permission request for one goods-source row. A denial shows
 * the permission tip as a toast on the adapter's host base activity. A grant dials the item's load
 * phone, but only when every requested permission was granted.
 */
package com.tordaro.dri.module.main.ui.fragment;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import java.util.List;

import permission.PermissionCallback;

public class CallPermissionCallback implements PermissionCallback {
    private final GoodSource item;
    private final GoodSourceAdapter adapter;

    public CallPermissionCallback(GoodSourceAdapter adapter, GoodSource item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDenied(@NonNull List<String> denied, boolean isNever) {
        adapter.fragment.getBaseActivity().showToast(PermissionUtils.getPermissionTip(adapter.fragment.getBaseActivity()));
    }

    @Override
    public void onGranted(@NonNull List<String> granted, boolean isAll) {
        // A partial grant dials nothing and shows no tip.
        if (!isAll) {
            return;
        }
        PermissionUtils.callPhone(adapter.fragment.getActivity(), item.getLoadPhone());
    }
}
