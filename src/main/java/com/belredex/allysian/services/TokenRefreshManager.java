package com.belredex.allysian.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Written from its callers.
 * Keeps when the access token was last stamped and how long it lives (in seconds), so that
 * Dependencies refreshes it shortly before it expires.
 */
public class TokenRefreshManager {
    private static final String PREFS_NAME = "TOKEN_REFRESH";
    private static final String KEY_UPDATE_TIME = "token_update_time";
    private static final String KEY_EXPIRED_TIME = "token_expired_time";

    private static TokenRefreshManager instance;

    private final SharedPreferences preferences;

    private TokenRefreshManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized TokenRefreshManager getInstance(Context context) {
        if (instance == null) {
            instance = new TokenRefreshManager(context);
        }
        return instance;
    }

    /** The time (ms) the token was last stamped; 0 when never. */
    public long getTokenUpdateTime() {
        return preferences.getLong(KEY_UPDATE_TIME, 0);
    }

    public void setTokenUpdateTime() {
        preferences.edit().putLong(KEY_UPDATE_TIME, System.currentTimeMillis()).apply();
    }

    /** The token's lifetime in seconds; 0 when unknown. */
    public long getExpiredTime() {
        return preferences.getLong(KEY_EXPIRED_TIME, 0);
    }

    public void setExpiredTime(long seconds) {
        preferences.edit().putLong(KEY_EXPIRED_TIME, seconds).apply();
    }
}
