package com.belredex.allysian.utils;


/**
 * Written from its callers.
 */
public class DimensionConverter {
    public static float stringToDimension(String arg0, Object arg1) {
        return 0;
    }
}
