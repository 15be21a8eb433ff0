package com.tordaro.dri.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain shared preferences file.
 */
public class SharedPreferencesUtils {
    public static final String NAME = "app_shared_prefs";

    public final SharedPreferences preferences;

    public SharedPreferencesUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        return new SharedPreferencesUtils(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
