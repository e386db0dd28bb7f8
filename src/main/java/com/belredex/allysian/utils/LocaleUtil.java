package com.belredex.allysian.utils;

import android.content.Context;

/**
 * Written from its callers.
 */
public class LocaleUtil {
    public static void changeLanguage(Context arg0, String arg1) {
    }
}
