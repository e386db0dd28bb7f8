package com.belredex.allysian.presentation.auth.signup;


/**
 * Written from its callers.
 */
public class SignUpActivity {
    public static void start(Object arg0, boolean arg1) {
    }
}
