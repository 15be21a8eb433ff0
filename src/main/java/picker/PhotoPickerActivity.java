/*
 * Runs one pick per launch: onCreate opens a chooser for images, with multi-select when the
 * requested mode is above 1 and a camera entry when asked, and onActivityResult turns what comes
 * back into file paths, sets the result and finishes. The planned camera file path is the only
 * state between the two, and it is saved with the instance state so a recreated activity still
 * finds it.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.tordaro.dri.common.utils.UriUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The screen behind PhotoPicker.Options.start: opens the system picture chooser (with the camera
 * when asked) and returns the file paths of the chosen or taken pictures. The camera writes into
 * the app's Pictures folder through its FileProvider ("<package>.fileprovider").
 */
public class PhotoPickerActivity extends Activity {
    public static final int REQUEST_PICK = 1;
    public static final String STATE_CAMERA_FILE = "camera_file";

    /**
     * Where the camera is told to write; null when the camera was not offered.
     */
    public String cameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the chooser is already open, so only the camera path is restored and no
        // second chooser is started; its result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString(STATE_CAMERA_FILE);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(PhotoPicker.EXTRA_MODE, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, false)) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // The millisecond time gives each pick its own file name.
            File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
            cameraFilePath = file.getAbsolutePath();
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            // The camera app needs write access to the content URI to save the picture into the
            // file.
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_FILE, cameraFilePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        // A gallery or file pick returns several URIs in ClipData or one in getData; the camera
        // file is used only when neither is present and the file is no longer empty.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            ClipData clipData = data == null ? null : data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    addPath(paths, clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                addPath(paths, data.getData());
            } else if (cameraFilePath != null && new File(cameraFilePath).length() > 0) {
                paths.add(cameraFilePath);
            }
        }
        // A cancel, another request code, or URIs that UriUtils cannot turn into paths all end as
        // RESULT_CANCELED.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    public void addPath(ArrayList<String> paths, Uri uri) {
        String path = UriUtils.getPath(this, uri);
        if (path != null) {
            paths.add(path);
        }
    }
}
