/*
 * Shows the image whose Uri arrives as the launching intent's data in a movable, zoomable crop
 * view, and lets the user accept or cancel. Accepting crops the bitmap and writes it as a JPEG
 * into the app cache. Only when both the write and the close succeed does it return the file Uri
 * with RESULT_OK and close. Cancel closes without setting a result. The view fields are filled in
 * bindViews, which must run before any click reaches saveClippedImage.
 */
package com.tordaro.dri.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.widget.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 自定义裁剪图片的Activity
 */
public class ClipImageActivity extends BaseActivity {
    public static final String TAG = "ClipImageActivity";

    public TextView okButton;
    public ClipViewLayout clipViewLayout;
    public TextView cancelButton; // 取消按钮
    public int mode = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clip_image; // 包含 ClipViewLayout
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "裁剪头像（可移动和缩放）";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        clipViewLayout = findViewById(R.id.clipViewLayout1);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.bt_ok);

        // 加载要裁剪的图片
        Uri imageUri = getIntent().getData();
        // The crop view is given the Uri as it is; a launch without intent data passes null here.
        clipViewLayout.setImageSrc(imageUri);
    }


    /**
     * 保存裁剪后的图片到缓存，并将其URI作为结果返回
     */
    public final void saveClippedImage() {
        Bitmap clippedBitmap = clipViewLayout.clip();
        if (clippedBitmap == null) {
            // Nothing to save: the screen stays open and no result is set.
            return;
        }

        // 创建一个临时文件来保存裁剪后的图片
        File tempFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        Uri outputUri = Uri.fromFile(tempFile);
        if (outputUri != null) {
            OutputStream outputStream = null;
            boolean saved = false;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    // Quality is 90 out of 100; compress returns false on failure, and a null
                    // stream leaves saved false.
                    saved = clippedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException e) {
                // 写入失败时不返回该URI
                e.printStackTrace();
                saved = false;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed close can leave data unflushed, so the file is treated as not
                        // saved.
                        saved = false;
                    }
                }
            }
            // RESULT_OK and the URI are returned only if the image was fully written; otherwise
            // the activity stays open and no result is set.
            if (!saved) {
                return;
            }
            Intent resultIntent = new Intent();
            resultIntent.setData(outputUri);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }


    @OnClick(R.id.btn_cancel)
    public void ontv_1Clicked(View view) {
        // Finishing without setResult hands the caller the default RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.bt_ok)
    public void ontv_2Clicked(View view) {
        saveClippedImage();
    }


}
