package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities: BaseActivity adds itself when created and leaves when destroyed.
 */
public class AccountManager {

    public static class AccountManagerHolder {
        public static final AccountManager INSTANCE = new AccountManager();
        public static final AccountManager instance = INSTANCE;
    }

    public static class Holder {
        public static final AccountManager INSTANCE = AccountManagerHolder.INSTANCE;
    }

    private final Stack<Activity> activities = new Stack<>();

    private AccountManager() {
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity added last; null when none is open.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    /**
     * Finishes every open activity.
     */
    public void logout() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
