package com.belredex.allysian.utils.downloadimage;


/**
 * Written from its callers.
 */
public class ImageUtils {
    public static Object getPathImageFromUrlAsync(Object arg0, String arg1) {
        return null;
    }
}
