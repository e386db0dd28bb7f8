package com.belredex.allysian.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ColorUtils {
    /** Black or white, whichever stands out against the bitmap's pixel at (x, y). */
    public static int getContrastVersionForColor(Bitmap bitmap, Object pixelX, Object pixelY) {
        int x = ((Number) pixelX).intValue();
        int y = ((Number) pixelY).intValue();
        if (bitmap == null || x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return Color.WHITE;
        }
        int pixel = bitmap.getPixel(x, y);
        double luminance = (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }
}
