package permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Result of a runtime permission request made through PermissionUtils. Each method has an empty
 * default, so a caller overrides only the outcome it handles.
 */
public interface PermissionCallback {

    /**
     * @param permissions the permissions granted by this request
     * @param all         true when every requested permission is granted
     */
    default void onGranted(@NonNull List<String> permissions, boolean all) {
    }

    /**
     * @param permissions the permissions refused by this request
     * @param never       true when at least one of them is refused for good ("don't ask again")
     */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
