package io.rollout.utils;


/**
 * Written from its callers.
 */
public class MD5Generator {
    public static String createMD5(Object arg0, Object arg1) {
        return null;
    }
}
