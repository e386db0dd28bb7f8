package com.belredex.allysian.presentation.auth.login;


/**
 * Written from its callers.
 */
public class LoginActivityPermissionsDispatcher {
    public static void processLoginWithPermissionCheck(Object arg0, String arg1, String arg2) {
    }

    public static void onRequestPermissionsResult(Object arg0, int arg1, Object arg2) {
    }
}
