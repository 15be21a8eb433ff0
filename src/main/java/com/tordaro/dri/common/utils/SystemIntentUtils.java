package com.tordaro.dri.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system gallery and camera; the results come back to the activity under the
 * ChooseMediaConstants request codes.
 */
public final class SystemIntentUtils {

    public static void go2GalleryView(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ChooseMediaConstants.SELECT_ACTIVITY_REQUEST_IMAGE_CODE);
    }

    /**
     * Takes a picture (or a video for MEDIA_TYPE_VIDEO) into a temp file whose file uri is kept
     * under MEDIA_FILE_PATH; the camera gets it through the app's FileProvider. With crop, the
     * picture comes back under the crop request code.
     */
    public static void go2Camera(Activity activity, int mediaType, boolean crop) {
        boolean video = mediaType == ChooseMediaConstants.MEDIA_TYPE_VIDEO;
        File file = FileUtils.getTempImageFile("capture_" + System.currentTimeMillis());
        SharedPreferencesUtils.getInstance(activity).putString(ChooseMediaConstants.MEDIA_FILE_PATH, Uri.fromFile(file).toString());
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        int requestCode;
        if (video) {
            requestCode = ChooseMediaConstants.CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE;
        } else if (crop) {
            requestCode = ChooseMediaConstants.CAPTURE_CROP_IMAGE_ACTIVITY_REQUEST_CODE;
        } else {
            requestCode = ChooseMediaConstants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
