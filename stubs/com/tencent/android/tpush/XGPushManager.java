/* Stand-in for Tencent push TPNS (com.tencent.tpns:tpns): there is no push service, so no activity is ever opened from a notification. */
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {
    /** The notification click that opened this activity, or null: here always null. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }
}
