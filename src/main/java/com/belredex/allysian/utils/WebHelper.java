package com.belredex.allysian.utils;


/**
 * Written from its callers.
 */
public class WebHelper {
    public static void openUrlByExternalBrowser(Object arg0, String arg1) {
    }
}
