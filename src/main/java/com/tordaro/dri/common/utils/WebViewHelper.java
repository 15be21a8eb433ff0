package com.tordaro.dri.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Web pages that record a video of the user (the face check of the e-signing pages): sets the
 * WebView up for them and answers their video file requests with the camera. Other file requests
 * are left to the caller (the handle methods return false).
 */
public class WebViewHelper {
    public static final int REQUEST_VIDEO = 0x7101;
    public static final int REQUEST_PERMISSIONS = 0x7102;
    public static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public static WebViewHelper instance;

    public Context context;
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> uploadCallback;
    public boolean waitingForPermission;

    public static synchronized WebViewHelper getInstance() {
        if (instance == null) {
            instance = new WebViewHelper();
        }
        return instance;
    }

    public void attachWebView(WebView webView, Context context) {
        this.context = context;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public boolean handleShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                         WebChromeClient.FileChooserParams params) {
        if (!acceptsVideo(params.getAcceptTypes())) {
            return false;
        }
        cancelPending();
        filePathCallback = callback;
        recordVideo(activity);
        return true;
    }

    public boolean handleFileChooser(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        if (!acceptsVideo(new String[]{acceptType})) {
            return false;
        }
        cancelPending();
        uploadCallback = callback;
        recordVideo(activity);
        return true;
    }

    public boolean acceptsVideo(String[] acceptTypes) {
        if (acceptTypes == null) {
            return false;
        }
        for (String type : acceptTypes) {
            if (type != null && type.contains("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the camera in video mode, asking for the camera and microphone first when needed.
     */
    public void recordVideo(Activity activity) {
        for (String permission : VIDEO_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                waitingForPermission = true;
                ActivityCompat.requestPermissions(activity, VIDEO_PERMISSIONS, REQUEST_PERMISSIONS);
                return;
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * After the permission answer: records the video when both permissions are granted, else
     * tells the page that no file was chosen.
     */
    public void handlePermissionsResult(Activity activity) {
        if (!waitingForPermission) {
            return;
        }
        waitingForPermission = false;
        for (String permission : VIDEO_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                cancelPending();
                return;
            }
        }
        recordVideo(activity);
    }

    /**
     * Hands the recorded video to the page; true when the result was this helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_VIDEO) {
            return false;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
        return true;
    }

    public void cancelPending() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }
}
