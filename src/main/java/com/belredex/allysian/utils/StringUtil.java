package com.belredex.allysian.utils;


/**
 * Written from its callers.
 */
public class StringUtil {
    public static boolean isEmptyString(String arg0) {
        return false;
    }
}
