package role;

import android.content.Context;

import app.prefs.AppPrefs;

/**
 * The logged-in user's role (roleNum): 1 and 2 drivers, 3 agent, 4 captain.
 */
public class RoleResolver {
    public static String getRole(Context context) {
        return AppPrefs.getRole();
    }
}
