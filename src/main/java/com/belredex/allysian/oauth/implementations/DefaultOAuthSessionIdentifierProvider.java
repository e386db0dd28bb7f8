package com.belredex.allysian.oauth.implementations;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;

/**
 * Keeps the OAuth session id in a preferences file.
 */
public class DefaultOAuthSessionIdentifierProvider implements IOAuthSessionIdentifierProvider {

    static final String PREFS_NAME = "oauth_session";
    static final String KEY_SESSION_ID = "session_id";

    private final Context context;

    public DefaultOAuthSessionIdentifierProvider(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void persistSessionId(String sessionId, PersistCallback callback) {
        boolean persisted = preferences().edit().putString(KEY_SESSION_ID, sessionId).commit();
        if (callback != null) {
            callback.onSessionIdPersisted(persisted, sessionId);
        }
    }

    @Override
    public void retrieveStoredSessionId(RetrieveCallback callback) {
        if (callback != null) {
            callback.onSessionIdRetrieved(preferences().getString(KEY_SESSION_ID, ""));
        }
    }
}
