/*
 * Builds and launches an Intent that opens PhotoPagerActivity with a list of photo paths, a
 * starting index and a delete-button flag. Builder setters write into a Bundle under the KEY_
 * constants, and each start method calls build itself, which copies that Bundle into the Intent,
 * so setters only need to run before starting.
 */
package photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

public class PhotoPicker {

    /**
     * Used as the request code by start and startFromFragment; the result comes back to
     * onActivityResult with this value.
     */
    public final static int REQUEST_CODE = 666;

    public final static String KEY_SHOW_DELETE = "show_delete";
    public final static String KEY_CURRENT_ITEM = "current_item";
    public final static String KEY_PHOTOS = "photos";

    public static class Builder {

        public Bundle extras = new Bundle();
        public Intent intent = new Intent();

        /**
         * Reuses the same Intent on each call, setting its target class and merging in the current
         * extras, with keys already present overwritten.
         */
        public Intent build(@NonNull Context context) {
            intent.setClass(context, PhotoPagerActivity.class);
            intent.putExtras(extras);
            return intent;
        }

        public Builder setCurrentItem(int index) {
            extras.putInt(KEY_CURRENT_ITEM, index);
            return this;
        }

        public Builder setPhotos(ArrayList<String> photoPaths) {
            extras.putStringArrayList(KEY_PHOTOS, photoPaths);
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            extras.putBoolean(KEY_SHOW_DELETE, showDelete);
            return this;
        }

        public void start(@NonNull Activity activity) {
            startForResult(activity, REQUEST_CODE);
        }

        public void startForResult(@NonNull Activity activity, int requestCode) {
            activity.startActivityForResult(build(activity), requestCode);
        }

        /**
         * The context serves only to resolve the activity class; the result is delivered to the
         * fragment with REQUEST_CODE.
         */
        public void startFromFragment(@NonNull Context context, @NonNull Fragment fragment) {
            fragment.startActivityForResult(build(context), REQUEST_CODE);
        }

        public void startFromFragmentForResult(@NonNull Context context, @NonNull Fragment fragment, int requestCode) {
            fragment.startActivityForResult(build(context), requestCode);
        }
    }


    public static Builder builder() {
        return new Builder();
    }

}
