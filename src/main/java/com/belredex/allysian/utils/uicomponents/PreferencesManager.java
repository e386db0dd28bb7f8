package com.belredex.allysian.utils.uicomponents;

import android.content.Context;

/**
 * Written from its callers.
 */
public class PreferencesManager {
    public static void setPreferenceByKey(Object arg0, String arg1, String arg2) {
    }

    public static void setPreferenceBooleanByKey(Context arg0, String arg1, boolean arg2) {
    }

    public static boolean getPreferenceBooleanByKey(Object arg0, String arg1) {
        return false;
    }

    public static String getBaseURL(Object arg0) {
        return null;
    }

    public static Object getPreferenceByKey(Object arg0, String arg1) {
        return null;
    }
}
