package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.io.File;
import java.util.Locale;
import ul.helpers.imagepicker.MediaItem;

/**
 * Written from its callers.
 */
public class FileUtils {
    private static final String PREFS_NAME = "ENVIRONMENT";
    private static final String KEY_CURRENT_LANGUAGE = "current_language_code";
    private static final String KEY_USER_SELECTED_LANGUAGE = "user_selected_language_code";

    public static String nameDirectory;

    public static void clearIntent(Intent arg0) {
    }

    public static void setStringPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String readFileFromAssets(Context arg0, String arg1) {
        return null;
    }

    /** The language of the phone's default locale, e.g. "es". */
    public static String getPhoneLocaleLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** The language the user picked in the app; empty when none was picked. */
    public static String getUserSelectedLanguageCode(Context context) {
        return preferences(context).getString(KEY_USER_SELECTED_LANGUAGE, "");
    }

    public static void setCurrentLanguageCode(Context context, String code) {
        preferences(context).edit().putString(KEY_CURRENT_LANGUAGE, code).apply();
    }

    /** The stored value, or null when the key was never set. */
    public static String getStringPreference(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static Object saveImageFile(Context arg0, Object arg1, String arg2) {
        return null;
    }

    public static File getLocalImageFilePath(Context arg0, String arg1) {
        return null;
    }

    public static String getImageToUpload(Object arg0, String arg1) {
        return null;
    }

    public static String getBrandLinkColorFromSetting(Object arg0) {
        return null;
    }

    /** The app language chosen at startup (user choice, phone or white-label default); empty when none. */
    public static String getCurrentLanguageCode(Context context) {
        return preferences(context).getString(KEY_CURRENT_LANGUAGE, "");
    }

    public static void deleteKeyPreference(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
