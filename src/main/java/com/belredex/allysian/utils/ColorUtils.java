package com.belredex.allysian.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ColorUtils {
    /** Black or white, whichever stands out against the bitmap's pixel at (x, y). */
    public static int getContrastVersionForColor(Bitmap arg0, Object arg1, Object arg2) {
        int x = ((Number) arg1).intValue();
        int y = ((Number) arg2).intValue();
        if (arg0 == null || x < 0 || y < 0 || x >= arg0.getWidth() || y >= arg0.getHeight()) {
            return Color.WHITE;
        }
        int pixel = arg0.getPixel(x, y);
        double luminance = (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
