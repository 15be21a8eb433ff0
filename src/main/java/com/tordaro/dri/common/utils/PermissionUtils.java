/*
 * Builds a permission set per feature; request checks which of a set are missing, asks only for
 * those through a one-off ActivityResultRegistry key on the hosting ComponentActivity, then splits
 * the outcome into granted and denied lists for the PermissionCallback. The request helpers only
 * choose a set, the text methods return fixed Chinese messages, and the action methods start the
 * call, settings, album and camera intents. openCamera writes the target file path to MMKV before
 * it launches, so the caller reads the picture from that path once the result comes back.
 */
package com.tordaro.dri.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import permission.PermissionCallback;

/**
 * Runtime permissions: asks for a set of permissions and reports the outcome to a
 * PermissionCallback; plus the denial texts, the system settings pages, the phone call and the
 * album and camera pickers that the permissions guard.
 */
public final class PermissionUtils {
    /**
     * Where openCamera keeps the path of the picture being taken (read back by the caller).
     */
    public static final String MEDIA_FILE_PATH = "media.file.path";
    /**
     * Numbers each registry key; incrementAndGet gives a new key per request, even across threads,
     * so overlapping requests never share a registration.
     */
    public static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    public static String[] cameraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    /**
     * Reading pictures: READ_MEDIA_IMAGES from Android 13, the external storage pair before.
     */
    public static String[] storagePermissions() {
        // The check is against the running device, so one build asks for different sets on
        // different Android versions.
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] photoPermissions() {
        return concat(cameraPermissions(), storagePermissions());
    }

    public static String[] callPermissions() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    public static String[] locationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * The app's usual set, asked for where a screen takes pictures or calls: camera, pictures and
     * phone.
     */
    public static String[] defaultPermissions() {
        // E.g. from Android 13: CAMERA, READ_MEDIA_IMAGES, CALL_PHONE (three entries); before it,
        // four entries.
        return concat(photoPermissions(), callPermissions());
    }

    /**
     * Returns a new array of first followed by second; neither input changes and duplicates are
     * kept.
     */
    public static String[] concat(String[] first, String[] second) {
        // copyOf pads the copy with nulls up to the combined length; arraycopy then fills that
        // tail from second.
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /**
     * Asks for permissions. Already granted ones are not asked again. onGranted gets the granted
     * ones (all = every one granted), onDenied the refused ones (never = one of them refused with
     * "don't ask again"). Without an activity to ask from, missing permissions count as refused.
     */
    public static void request(Context context, final String[] permissions, final PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing missing: no dialog, the whole input goes to onGranted with all = true; an empty
        // permissions array takes this path too.
        if (missing.isEmpty()) {
            callback.onGranted(Arrays.asList(permissions), true);
            return;
        }
        final ComponentActivity activity = findActivity(context);
        if (activity == null) {
            // No activity to ask from: the granted rest is reported first (only when there is any,
            // with all = false), then the missing ones with never = false, since no prompt was
            // shown; both calls happen before request returns.
            List<String> granted = new ArrayList<>(Arrays.asList(permissions));
            granted.removeAll(missing);
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
            callback.onDenied(missing, false);
            return;
        }
        // A one-element array lets the anonymous callback below reach the launcher that register
        // returns.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // register is called without a LifecycleOwner, so the registration is not tied to the
        // activity's lifecycle and has to be unregistered by hand; keys look like
        // "permission_request_3".
        launcher[0] = activity.getActivityResultRegistry().register(
                "permission_request_" + REQUEST_KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Unregistering first frees the key as soon as the single result arrives;
                        // nothing else removes this registration.
                        launcher[0].unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        // Walks the full requested list and rechecks the real grant state instead
                        // of reading the result map, so permissions granted earlier land in
                        // granted too; e.g. CAMERA granted before and CALL_PHONE refused now gives
                        // granted [CAMERA] with all = false and denied [CALL_PHONE].
                        for (String permission : permissions) {
                            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                                // After a refusal, no rationale to show is taken as "don't ask
                                // again"; one such permission sets never for the whole denied
                                // list.
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                    never = true;
                                }
                            }
                        }
                        // Both callbacks can fire for one request, onGranted first; all is true
                        // only when nothing was denied.
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, never);
                        }
                    }
                });
        // The dialog asks only for the missing permissions, while the callback above still reports
        // on every requested one.
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /**
     * Walks the base-context chain, e.g. a ContextThemeWrapper around an activity, until it meets
     * a ComponentActivity; a chain that ends without one, such as the application context, gives
     * null.
     */
    public static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- requests ----

    public static void request(Context context, PermissionCallback callback) {
        // The request helpers below only choose a set and pass it to request; the three
        // unnamed-set ones all use defaultPermissions.
        request(context, defaultPermissions(), callback);
    }

    public static void requestPermission(Context context, PermissionCallback callback) {
        request(context, defaultPermissions(), callback);
    }

    public static void requestPermissions(Context context, PermissionCallback callback) {
        request(context, defaultPermissions(), callback);
    }

    public static void requestCallPermission(Context context, PermissionCallback callback) {
        request(context, callPermissions(), callback);
    }

    public static void requestCallPhone(Context context, PermissionCallback callback) {
        request(context, callPermissions(), callback);
    }

    public static void requestStoragePermission(Context context, PermissionCallback callback) {
        request(context, storagePermissions(), callback);
    }

    public static void requestCameraPermission(Context context, PermissionCallback callback) {
        request(context, cameraPermissions(), callback);
    }

    public static void requestPhotoPermission(Context context, PermissionCallback callback) {
        request(context, photoPermissions(), callback);
    }

    public static void requestImagePermission(Context context, PermissionCallback callback) {
        request(context, photoPermissions(), callback);
    }

    public static void requestLocationPermission(Context context, PermissionCallback callback) {
        request(context, locationPermissions(), callback);
    }

    // ---- texts ----

    public static String getDeniedMessage(Context context) {
        // The context parameter is unused by every text method; this text is returned under eight
        // names.
        return "权限被拒绝，请在系统设置中开启所需权限";
    }

    public static String getPermissionTip(Context context) {
        return getDeniedMessage(context);
    }

    public static String getDeniedTip(Context context) {
        return getDeniedMessage(context);
    }

    public static String getPermissionMessage(Context context) {
        return getDeniedMessage(context);
    }

    public static String buildDeniedMessage(Context context) {
        return getDeniedMessage(context);
    }

    public static String getPermissionHint(Context context) {
        return getDeniedMessage(context);
    }

    public static String getPermissionDeniedTip(Context context) {
        return getDeniedMessage(context);
    }

    public static String getPermissionDeniedMessage(Context context) {
        return getDeniedMessage(context);
    }

    /**
     * Feature-specific refusal texts, chosen by the caller to match the set it asked for.
     */
    public static String cameraDeniedMessage(Context context) {
        return "相机权限被拒绝，无法拍照";
    }

    public static String storageDeniedMessage(Context context) {
        return "存储权限被拒绝，无法选择图片";
    }

    public static String photoDeniedMessage(Context context) {
        return "相册权限被拒绝，无法选择图片";
    }

    public static String getImageDeniedTip(Context context) {
        return "相机或相册权限被拒绝，无法上传图片";
    }

    public static String getLocationDeniedTip(Context context) {
        return "定位权限被拒绝，无法获取当前位置";
    }

    // ---- actions ----

    /**
     * Calls phone at once (the call permission must be granted).
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once without a confirm screen; Android throws a SecurityException
        // here when CALL_PHONE is not granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Android refuses to start an activity from a non-activity context unless the intent
        // carries FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        callPhone(context, phone);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location by network alone still gives false.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void openGpsSettings(Context context) {
        startSettings(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * The system page of this app, where its permissions are switched on.
     */
    public static void openSettings(Context context) {
        // The "package" uri picks this app's own details page rather than the app list.
        startSettings(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static void openPermissionSettings(Context context) {
        openSettings(context);
    }

    /**
     * Shared by both settings pages for the same non-activity NEW_TASK rule as callPhone.
     */
    public static void startSettings(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Picks a picture from the album; the uri comes back to fragment.onActivityResult.
     */
    public static void openAlbum(Fragment fragment, int requestCode) {
        // The chosen picture's content uri comes back as the data of the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Takes a picture into a new file of the app's Pictures folder, shared through the app's
     * FileProvider ("<package>.fileprovider"); the file path is kept in MMKV under
     * MEDIA_FILE_PATH for fragment.onActivityResult.
     */
    public static void openCamera(Fragment fragment, int requestCode) {
        Context context = fragment.requireContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A time-stamped name, camera_<millis>.jpg, gives each shot its own file.
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        // Stored before launching because the picture is written to the output uri and the result
        // intent need not carry the path.
        MMKV.defaultMMKV().encode(MEDIA_FILE_PATH, file.getAbsolutePath());
        // getUriForFile throws IllegalArgumentException when no FileProvider with this authority
        // covers the folder.
        Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write into the content uri it is handed.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }
}
