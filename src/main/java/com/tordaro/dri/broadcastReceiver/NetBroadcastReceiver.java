/*
 * Listens for connectivity broadcasts, reads the current state through NetworkUtils, and passes
 * that int to whichever listener BaseActivity's static field holds when the broadcast arrives.
 */
package com.tordaro.dri.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.utils.NetworkUtils;

/**
 * Hands each connectivity change to the current screen (BaseActivity.netStateListener).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * The int is the value NetworkUtils.getNetworkState returns, and its meaning is defined there.
     */
    public interface NetStateListener {
        void onNetworkStateChanged(int netState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netState = NetworkUtils.getNetworkState(context);
            // If no screen is registered, the change is dropped, not kept for later.
            if (BaseActivity.netStateListener != null) {
                BaseActivity.netStateListener.onNetworkStateChanged(netState);
            }
        }
    }
}
