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

    /** Drops the data and extras of a handled intent, so that it is not handled again. */
    public static void clearIntent(Intent intent) {
        if (intent == null) return;
        intent.setData(null);
        intent.setAction(null);
        if (intent.getExtras() != null) {
            intent.replaceExtras(new android.os.Bundle());
        }
    }

    public static void setStringPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The text of an asset file (UTF-8), or null when it cannot be read. */
    public static String readFileFromAssets(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName);
             java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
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

    /**
     * Saves a downloaded image (a white-label asset) under the given name in the app's image
     * folder, where getLocalImageFilePath finds it. Returns the file, or null when writing failed.
     */
    public static File saveImageFile(Context context, java.io.InputStream stream, String name) {
        File file = getLocalImageFilePath(context, name);
        if (stream == null || file == null) return null;
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (java.io.IOException e) {
            return null;
        } finally {
            try {
                stream.close();
            } catch (java.io.IOException ignored) {
                // already read
            }
        }
    }

    /** Where an image saved under the given name is kept (the app's files, folder "images"). */
    public static File getLocalImageFilePath(Context context, String name) {
        File dir = new File(context.getFilesDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /** The image file to upload for a picked image path (scaled down and rotated upright). */
    public static String getImageToUpload(Context context, String path) {
        return com.belredex.allysian.utils.downloadimage.FileUtil.getImageToUpload(context, path);
    }

    /** The image file to upload for a picked media item. */
    public static String getImageToUpload(Context context, MediaItem mediaItem) {
        return mediaItem == null ? null : getImageToUpload(context, mediaItem.path);
    }

    /** The white-label branding link colour saved with the settings; null when none. */
    public static String getBrandLinkColorFromSetting(Context context) {
        String json = getStringPreference(context, "white_label_setting_default_2");
        if (json == null) return null;
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            String color = object.optString("branding_colors_link_color", null);
            return color == null || color.isEmpty() ? null : color;
        } catch (org.json.JSONException e) {
            return null;
        }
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
