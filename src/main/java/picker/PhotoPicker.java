package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks photos for upload. The result comes back to the activity under the request code, with the
 * file paths of the chosen photos in the string list extra KEY_SELECTED_PHOTOS.
 */
public final class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_MODE = "picker_mode";
    public static final String EXTRA_SHOW_CAMERA = "picker_show_camera";
    public static final String EXTRA_PREVIEW = "picker_preview";
    public static final String EXTRA_CAN_DELETE = "picker_can_delete";

    /**
     * What the picker offers. mode is how many photos may be chosen (1 = one photo); showCamera
     * also offers taking a new photo. preview and canDelete are kept for the picker screen, which
     * shows no preview of its own.
     */
    public static class Options {
        public int mode = 1;
        public boolean showCamera;
        public boolean preview;
        public boolean canDelete;

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
        }

        public void setPreview(boolean preview) {
            this.preview = preview;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MODE, mode);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_PREVIEW, preview);
            intent.putExtra(EXTRA_CAN_DELETE, canDelete);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
