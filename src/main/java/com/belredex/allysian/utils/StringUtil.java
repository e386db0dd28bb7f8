package com.belredex.allysian.utils;


public class StringUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmptyString(String arg0) {
        return arg0 == null || arg0.trim().isEmpty();
    }
}
