/*
 * Keeps one Context in a static field; getAppContext returns what setAppContext last stored, null
 * until then.
 */
package com.tordaro.dri.config;

import android.content.Context;

public class GlobalCofig {
    private static Context sContext;

    public static Context getAppContext() {
        return sContext;
    }

    public static void setAppContext(Context context) {
        sContext = context;
    }
}
