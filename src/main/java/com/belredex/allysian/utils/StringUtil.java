package com.belredex.allysian.utils;


public class StringUtil {
    /** Null, empty or only blanks. */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
