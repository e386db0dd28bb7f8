package com.belredex.allysian.oauth.implementations;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.api.AltazoApiCall;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;

/**
 * Verifies the stored OAuth session by asking the server for its credential. A check is due when a
 * session id is stored and the last successful check is more than six hours old.
 */
public class DefaultOAuthSessionVerifier implements IOAuthSessionVerifier {

    private static final long SESSION_CHECK_INTERVAL_MS = 21600000L;
    private static final String KEY_LAST_VERIFY = "last_verify_timestamp";

    private final Context context;
    private final IOAuthSessionIdentifierProvider sessionIdentifierProvider;

    public DefaultOAuthSessionVerifier(Context context, IOAuthSessionIdentifierProvider sessionIdentifierProvider) {
        this.context = context;
        this.sessionIdentifierProvider = sessionIdentifierProvider;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(DefaultOAuthSessionIdentifierProvider.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void needToVerifyOAuthSession(NeedToVerifyCallback callback) {
        if (callback == null) return;
        sessionIdentifierProvider.retrieveStoredSessionId(sessionId -> {
            if (TextUtils.isEmpty(sessionId)) {
                // never logged in through a third party
                callback.onResult(false);
                return;
            }
            long lastVerify = preferences().getLong(KEY_LAST_VERIFY, 0L);
            callback.onResult(System.currentTimeMillis() > lastVerify + SESSION_CHECK_INTERVAL_MS);
        });
    }

    @Override
    public void performSessionVerification(String networkUID, String sessionId, VerificationCallback callback) {
        AltazoApiHelper.set(context)
                .addParam("sessionId", sessionId)
                .thirdPartyApi()
                .performGetCredential(null, null, null, networkUID, null, (status, response, errors, field) -> {
                    boolean trusted = AltazoApiCall.Status.Valid.equals(status);
                    if (trusted) {
                        preferences().edit().putLong(KEY_LAST_VERIFY, System.currentTimeMillis()).apply();
                    }
                    if (callback != null) {
                        callback.onVerified(trusted, response);
                    }
                });
    }
}
