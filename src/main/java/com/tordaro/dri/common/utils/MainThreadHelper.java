/*
 * Wraps one Handler bound to the main Looper so any thread can post, delay, cancel or jump-queue
 * Runnables onto the UI thread.
 */
package com.tordaro.dri.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadHelper {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static long invalidId = -1;


    public static void postToMain(Runnable callback) {
        mainHandler.post(callback);
    }


    /**
     * The boxed Long is unboxed for postDelayed, so a null delay throws NullPointerException.
     */
    public static void postToMainDelayed(Long delay, Runnable callback) {
        mainHandler.postDelayed(callback, delay);
    }


    /**
     * Removes only pending posts of this same Runnable instance.
     */
    public static void cancelCallbacks(Runnable callback) {
        mainHandler.removeCallbacks(callback);
    }


    /**
     * The Message carries the Runnable as its callback, so it runs ahead of everything already
     * queued.
     */
    public static void postToFrontOfQueue(Runnable callback) {
        Message msg = Message.obtain(mainHandler, callback);
        mainHandler.sendMessageAtFrontOfQueue(msg);
    }

}
