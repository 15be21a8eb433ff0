package com.tordaro.dri.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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
     * Takes a picture (or a video for MEDIA_TYPE_VIDEO) into a temp file whose uri is kept under
     * MEDIA_FILE_PATH. With crop, the picture comes back under the crop request code.
     */
    public static void go2Camera(Activity activity, int mediaType, boolean crop) {
        boolean video = mediaType == ChooseMediaConstants.MEDIA_TYPE_VIDEO;
        Uri output = Uri.fromFile(FileUtils.getTempImageFile("capture_" + System.currentTimeMillis()));
        SharedPreferencesUtils.getInstance(activity).putString(ChooseMediaConstants.MEDIA_FILE_PATH, output.toString());
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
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
