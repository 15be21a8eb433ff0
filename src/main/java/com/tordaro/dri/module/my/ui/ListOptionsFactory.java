/*
 * Builds a PhotoPicker.Options from four settings by copying each one onto a new instance, with no
 * checks or defaults.
 */
package com.tordaro.dri.module.my.ui;

import picker.PhotoPicker;

public final class ListOptionsFactory {

    public static PhotoPicker.Options createOptions(int pMode, boolean isShowCamera, boolean isPreview, boolean canDeleted) {
        PhotoPicker.Options options = new PhotoPicker.Options();
        options.setMode(pMode);
        options.setShowCamera(isShowCamera);
        options.setPreview(isPreview);
        options.setCanDelete(canDeleted);
        return options;

    }
}
