package com.belredex.allysian.presentation.auth.signup;


/**
 * Written from its callers.
 */
public class SignUpScreenBuilder {
    public SignUpScreenBuilder() {
    }
}
