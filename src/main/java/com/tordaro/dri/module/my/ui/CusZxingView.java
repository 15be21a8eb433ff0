/*
 * Hands text decoded from live camera frames or from an image file to one registered
 * ScanResultCallback as a plain string. The callback must be set with setCallback before any
 * result arrives, because both result methods call it directly. startScanning resumes the camera.
 * scanImagePath decodes a file into a bitmap and hands it to parseBitmap. Each result path
 * forwards the decoded text, or an empty string when the result is null.
 */
package com.tordaro.dri.module.my.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ailiwean.core.view.style1.NBZxingView;

import com.ailiwean.core.Result;

public class CusZxingView extends NBZxingView {
    public Context context;

    public CusZxingView(@NonNull Context context) {
        super(context);
    }

    public CusZxingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor stores the context; the other two leave this public field null.
        this.context = context;
    }

    public CusZxingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 相机回调扫描结果
     */
    @Override
    public void resultBack(@NonNull Result scanData) {
        // A null result is sent to the callback as an empty string rather than skipped, so every
        // camera result produces exactly one onResult call.
        if (scanData != null) {
            callback.onResult(scanData.getText());
        } else {
            callback.onResult("");
        }
    }

    /**
     * 图片扫描代码回调
     */
    @Override
    public void resultBackFile(@Nullable com.ailiwean.core.zxing.core.Result scanResult) {
        if (scanResult != null) {
            callback.onResult(scanResult.getText());
        } else {
            callback.onResult("");
        }
    }

    /**
     * 扫描图片
     *
     * @param imagePath 图片路径
     */
    public void scanImagePath(String imagePath) {
        // BitmapFactory.decodeFile returns null when the path cannot be read or decoded, and that
        // null is passed on to parseBitmap unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        parseBitmap(bitmap);
    }

    /**
     * 开始扫描
     */
    public void startScanning() {
        onCameraResume();
    }

    public ScanResultCallback callback;

    public void setCallback(ScanResultCallback callback) {
        this.callback = callback;
    }

    public interface ScanResultCallback {

        void onResult(String result);
    }
}
