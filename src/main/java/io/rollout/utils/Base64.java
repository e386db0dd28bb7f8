package io.rollout.utils;


/**
 * Written from its callers.
 */
public class Base64 {
    public static String encodeToString(Object arg0, int arg1) {
        return null;
    }
}
