package com.tordaro.dri.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tordaro.dri.module.html.ui.WebViewPageActivity;

/**
 * Opens screens. Four operations under the names the screens call them by: start an activity
 * (with optional extras), start one for a result, open a web page, and start one on a cleared task.
 */
public final class ActivityNavigator {

    /**
     * Starts clazz from context, with extras when given. A context that is not an activity starts
     * it in a new task.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle extras) {
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void start(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void start(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void open(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void open(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void openActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    public static void navigate(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void startWithBundle(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void startWithExtras(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void startActivityWithExtras(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    public static void openActivityWithBundle(Context context, Class<?> clazz, Bundle extras) {
        startActivity(context, clazz, extras);
    }

    /**
     * Starts clazz for a result that comes back to activity.onActivityResult with requestCode.
     */
    public static void startForResult(Activity activity, Class<?> clazz, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> clazz, int requestCode) {
        startForResult(activity, clazz, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, int requestCode) {
        startForResult(activity, clazz, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> clazz, Bundle extras, int requestCode) {
        startForResult(activity, clazz, extras, requestCode);
    }

    public static void openWithBundleForResult(Activity activity, Class<?> clazz, Bundle extras, int requestCode) {
        startForResult(activity, clazz, extras, requestCode);
    }

    public static void openActivityForResult(Activity activity, Class<?> clazz, Bundle extras, int requestCode) {
        startForResult(activity, clazz, extras, requestCode);
    }

    public static void openForResult(Activity activity, Class<?> clazz, Bundle extras, int requestCode) {
        startForResult(activity, clazz, extras, requestCode);
    }

    /**
     * Opens url in the in-app browser with title. content is the HTML shown instead when the page
     * is not loaded as a url.
     */
    public static void openWebPage(Context context, String url, String title, String content) {
        Bundle extras = new Bundle();
        extras.putString(WebViewPageActivity.EXTRA_WEB_URL, url);
        extras.putString(WebViewPageActivity.EXTRA_WEB_TITLE, title);
        extras.putString(WebViewPageActivity.EXTRA_WEB_CONTENT, content);
        startActivity(context, WebViewPageActivity.class, extras);
    }

    public static void openWebView(Context context, String url, String title, String content) {
        openWebPage(context, url, title, content);
    }

    public static void openWeb(Context context, String url, String title, String content) {
        openWebPage(context, url, title, content);
    }

    /**
     * Starts clazz as the only activity of a new task: every other screen of the app is closed.
     */
    public static void startActivityClearTask(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
