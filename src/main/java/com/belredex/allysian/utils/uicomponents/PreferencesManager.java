package com.belredex.allysian.utils.uicomponents;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Written from its callers.
 * Key/value settings of program (b), kept in the "ENVIRONMENT" shared preferences that the
 * rest of the program reads directly too.
 */
public class PreferencesManager {
    public static final String PREFS_NAME = "ENVIRONMENT";
    public static final String KEY_BASE_URL = "base_url";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setPreferenceByKey(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setPreferenceBooleanByKey(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getPreferenceBooleanByKey(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /** The server chosen in the server list picker; empty when none was chosen. */
    public static String getBaseURL(Context context) {
        return prefs(context).getString(KEY_BASE_URL, "");
    }

    public static void setBaseURL(Context context, String url) {
        prefs(context).edit().putString(KEY_BASE_URL, url).apply();
    }

    public static String getPreferenceByKey(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
