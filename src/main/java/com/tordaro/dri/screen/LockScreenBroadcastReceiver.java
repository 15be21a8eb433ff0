/*
 * Turns the three screen broadcasts into calls on a ScreenStateListener given at construction.
 */
package com.tordaro.dri.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports screen on, screen off and unlock to its listener; the owner registers it for
 * ACTION_SCREEN_ON, ACTION_SCREEN_OFF and ACTION_USER_PRESENT.
 */
public class LockScreenBroadcastReceiver extends BroadcastReceiver {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * Fixed for the receiver's lifetime and must not be null, since every matching broadcast calls
     * it directly.
     */
    private final ScreenStateListener listener;

    public LockScreenBroadcastReceiver(ScreenStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast maps to one callback; any other action is ignored.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            listener.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            listener.onUserPresent();
        }
    }
}
