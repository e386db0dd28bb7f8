package com.belredex.allysian.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DimensionConverter {
    private static final Pattern DIMENSION = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)\\s*(px|dp|dip|sp|pt|in|mm)?\\s*$");

    /**
     * A dimension such as "2dp" or "12sp" in pixels of the display (a plain number counts as pixels);
     * 0 for text that is no dimension.
     */
    public static float stringToDimension(String dimension, Object displayMetrics) {
        Matcher m = dimension == null ? null : DIMENSION.matcher(dimension);
        if (m == null || !m.matches()) {
            return 0;
        }
        float value = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dp":
            case "dip":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
        }
        return TypedValue.applyDimension(type, value, (DisplayMetrics) displayMetrics);
    }
}
