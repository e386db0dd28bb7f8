package com.belredex.allysian.data.database.auth;


/**
 * Written from its callers.
 */
public class Auth {
    public static String get() {
        return null;
    }

    public void delete() {
    }
}
