package com.tordaro.dri.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Files for captured and cropped pictures.
 */
public final class FileUtils {

    /**
     * The picture file name + ".jpg" in the shared Pictures folder (created when missing).
     */
    public static File getTempImageFile(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, name + ".jpg");
    }
}
