package com.belredex.allysian.services;


/**
 * Written from its callers.
 */
public class TokenRefreshManager {
    public static boolean getInstance(Object arg0) {
        return false;
    }
}
