/* Stand-in for MMKV (com.tencent:mmkv): its native store can't run on the JVM, so the default instance keeps its keys in the app's SharedPreferences file "mmkv.default". */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Must run once (in Application.onCreate) before defaultMMKV(); returns the root folder. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Writes go through SharedPreferences.apply(), which reaches disk in the background, whereas
     * MMKV writes straight into its memory-mapped file.
     */
    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            store.edit().putString(key, value).apply();
        }
        return true;
    }

    public boolean encode(String key, boolean value) {
        store.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        store.edit().putInt(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    // A key written with another type reads as the default.
    public String decodeString(String key, String defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = store.getAll().get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public void removeValueForKey(String key) {
        store.edit().remove(key).apply();
    }
}
