/*
 * Handles the result of the permission request made before a goods source's loading phone is
 * dialed. A denial shows the standard denied tip, and a full grant places the call through the
 * owning fragment's activity.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import permission.PermissionCallback;

import java.util.List;

public class CallPermissionListener implements PermissionCallback {
    /**
     * Held so the callbacks can reach adapter.fragment, which supplies the activity used for both
     * the toast and the call.
     */
    private final GoodSourceAdapter adapter;
    private final GoodSource source;

    public CallPermissionListener(final GoodSourceAdapter adapter, final GoodSource source) {
        this.adapter = adapter;
        this.source = source;
    }

    @Override
    public void onDenied(@NonNull final List<String> skip, final boolean check) {
        adapter.fragment.getBaseActivity().showToast(PermissionUtils.getPermissionDeniedTip(adapter.fragment.getBaseActivity()));
    }

    @Override
    public void onGranted(@NonNull final List<String> skip, final boolean allGranted) {
        // A partial grant does nothing, so the call is placed only when every requested permission
        // was granted.
        if (!allGranted) {
            return;
        }
        // A missing or empty loading phone ends here without dialing.
        if (TextUtils.isEmpty(source.getLoadPhone())) {
            return;
        }
        PermissionUtils.callPhone(adapter.fragment.getActivity(), source.getLoadPhone());
    }
}
