package com.belredex.allysian.oauth.interfaces;

import com.altazo.sdk.responses.ThirdPartyProfileResponse;

/**
 * Checks with the server whether a stored third-party (OAuth) login session is still trusted.
 */
public interface IOAuthSessionVerifier {
    void needToVerifyOAuthSession(NeedToVerifyCallback callback);

    void performSessionVerification(String networkUID, String sessionId, VerificationCallback callback);

    interface NeedToVerifyCallback {
        void onResult(boolean isNeeded);
    }

    interface VerificationCallback {
        void onVerified(boolean sessionIsTrusted, ThirdPartyProfileResponse response);
    }
}
