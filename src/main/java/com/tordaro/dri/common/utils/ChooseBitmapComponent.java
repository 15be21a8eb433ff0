/*
 * Lets the user pick an image from the gallery or take one with the camera, optionally with a
 * square crop, and later resolves the image's file path from activity results. create only shows
 * the chooser and launches an external activity, so the caller's onActivityResult must pass every
 * result to getFilePath. In crop flows, getFilePath starts the crop activity and returns an empty
 * string; the final path arrives only with the later Crop.REQUEST_CROP result. Camera results rely
 * on the photo location being saved in shared preferences under MEDIA_FILE_PATH.
 */
package com.tordaro.dri.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.iflashbuy.library.widget.CustomDialog;
import com.soundcloud.android.crop.Crop;

/**
 * 选择图片（相册或拍照）并获取图片路径的工具类
 * 文件名：ChooseBitmapComponent
 */
public class ChooseBitmapComponent {
    public static void create(Activity context, boolean crop) {

        String[] strMenu = new String[2];
        strMenu[0] = "手机相册";
        strMenu[1] = "手机拍照";

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setPositiveButton(null, null);
        builder.setNegativeButton(null, null);
        builder.setNeutralButtonText(null, null);
        builder.setList(context, strMenu, new CustomDialog.OnListItemClickListener() {

            @Override
            public void onListItemClick(int position, CustomDialog dialog) {
                switch (position) {
                    case 0:
                        // With crop enabled, the gallery is opened through the crop library, whose
                        // result comes back as Crop.REQUEST_PICK.
                        if (crop) {
                            Crop.pickImage(context);
                        } else {
                            SystemIntentUtils.go2GalleryView(context);
                        }
                        break;
                    case 1:
                        SystemIntentUtils.go2Camera(context, ChooseMediaConstants.MEDIA_TYPE_IMAGE, crop);

                        break;
                }
                // The dialog closes after either choice.
                dialog.dismiss();
            }
        });
        CustomDialog myDialog = builder.create();
        myDialog.show();
    }
    public static void uploadFile(Context context, Handler handler, String dir, String filePath) {
        System.out.println("图片的路径和名字–>" + filePath);
    }
    /**
     * Returns an empty string for unknown request codes, for results that are not RESULT_OK, and
     * for the steps that only launch cropping, so callers must treat "" as "no image yet".
     */
    public static String getFilePath(Activity context, int requestCode, int resultCode, Intent imageReturnedIntent) {
        String filePath = "";
        switch (requestCode) {
            case ChooseMediaConstants.SELECT_ACTIVITY_REQUEST_IMAGE_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (imageReturnedIntent != null) {
                        Uri uri = imageReturnedIntent.getData();
                        // The picked content URI is looked up through the content resolver, and
                        // its MediaStore DATA column supplies the file path.
                        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                        cursor.moveToFirst();
                        filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        cursor.close();
                    }
                }
                break;

            case ChooseMediaConstants.CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    filePath = SharedPreferencesUtils.getInstance(context).getString(ChooseMediaConstants.MEDIA_FILE_PATH, "");

                    filePath = filePath.replaceFirst("file:///", "/").trim();
                }
                break;

            case ChooseMediaConstants.CAPTURE_CROP_IMAGE_ACTIVITY_REQUEST_CODE:// 拍照后裁剪图片
                if (resultCode == Activity.RESULT_OK) {
                    Uri photoUri = Uri.parse(SharedPreferencesUtils.getInstance(context).getString(ChooseMediaConstants.MEDIA_FILE_PATH, ""));
                    // Both crop launches write to the same "crop" temp file, which the
                    // REQUEST_CROP case reads back.
                    Crop.of(photoUri, Uri.fromFile(FileUtils.getTempImageFile("crop"))).asSquare().start(context);
                }
                break;
            case Crop.REQUEST_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri outputUri = Uri.fromFile(FileUtils.getTempImageFile("crop"));//裁剪后图片的路径
                    Crop.of(imageReturnedIntent.getData(), outputUri).asSquare().start(context);
                }
                break;

            case Crop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The path of that shared crop temp file is the final result of both crop
                    // flows.
                    filePath = FileUtils.getTempImageFile("crop").getPath();
                }
                break;
        }
        return filePath;
    }
    /**
     * 是否是媒体
     */
    public static boolean isMediaDocument(Uri uri) {
        // Only the URI authority is compared, against the media documents provider name.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
