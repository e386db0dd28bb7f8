package com.belredex.allysian.utils;

import android.content.Context;
import android.content.Intent;
import java.io.File;
import ul.helpers.imagepicker.MediaItem;

/**
 * Written from its callers.
 */
public class FileUtils {
    public static String nameDirectory;

    public static void clearIntent(Intent arg0) {
    }

    public static void setStringPreference(Context arg0, String arg1, String arg2) {
    }

    public static String readFileFromAssets(Context arg0, String arg1) {
        return null;
    }

    public static String getPhoneLocaleLanguageCode() {
        return null;
    }

    public static String getUserSelectedLanguageCode(Context arg0) {
        return null;
    }

    public static void setCurrentLanguageCode(Context arg0, String arg1) {
    }

    public static String getStringPreference(Context arg0, String arg1) {
        return null;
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

    public static String getCurrentLanguageCode(Object arg0) {
        return null;
    }

    public static void deleteKeyPreference(Object arg0, String arg1) {
    }
}
