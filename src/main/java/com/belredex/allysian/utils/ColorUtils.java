package com.belredex.allysian.utils;

import android.graphics.Bitmap;

/**
 * Written from its callers.
 */
public class ColorUtils {
    public static int getContrastVersionForColor(Bitmap arg0, Object arg1, Object arg2) {
        return 0;
    }
}
