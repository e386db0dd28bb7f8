package com.belredex.allysian.oauth.interfaces;


/**
 * Written from its callers.
 */
public interface IOAuthSessionVerifier {
    void needToVerifyOAuthSession(Object arg0);

    void performSessionVerification(Object arg0, Object arg1, Object arg2);

    void performSessionVerification(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);
}
