package com.belredex.allysian.presentation.auth.login;


/**
 * Written from its callers.
 */
public class GetLoginScreen {
    public void execute(Object arg0) {
    }
}
