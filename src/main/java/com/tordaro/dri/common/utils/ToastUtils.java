package com.tordaro.dri.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.tordaro.dri.app.MvpApp;

/**
 * Plain toasts. The forms without a context show on the application context.
 */
public final class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void show(String message) {
        show(MvpApp.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void showShort(String message) {
        show(MvpApp.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void showToast(String message) {
        show(MvpApp.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }
}
