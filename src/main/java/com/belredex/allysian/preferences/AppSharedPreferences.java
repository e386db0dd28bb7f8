package com.belredex.allysian.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.belredex.allysian.SkylabApplication;

/**
 * The app's own key-value settings (user environment, live stream state, push player id), kept in
 * one SharedPreferences file. The calls without a Context use the application's.
 */
public class AppSharedPreferences {

    private static final String PREFS_NAME = "app_shared_preferences";

    public enum PREF_KEY {
        ACCOUNT_NAME,
        ACROSS_PLANET,
        ENV_ID,
        IS_DEFAULT_EXP,
        LAST_VIDEO_ID,
        LIVE_STREAM_ID,
        LIVE_STREAM_STATUS,
        ONE_SIGNAL_PLAYER_ID
    }

    private static AppSharedPreferences instance;

    public static synchronized AppSharedPreferences getInstance() {
        if (instance == null) {
            instance = new AppSharedPreferences();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : SkylabApplication.getInstance();
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(PREF_KEY key) {
        return getString(null, key);
    }

    public String getString(Context context, PREF_KEY key) {
        return prefs(context).getString(key.name(), "");
    }

    public void putString(Context context, PREF_KEY key, String value) {
        prefs(context).edit().putString(key.name(), value).apply();
    }

    public boolean getBoolean(Context context, PREF_KEY key) {
        return prefs(context).getBoolean(key.name(), false);
    }

    public void putBoolean(Context context, PREF_KEY key, boolean value) {
        prefs(context).edit().putBoolean(key.name(), value).apply();
    }

    public void putInt(Context context, PREF_KEY key, int value) {
        prefs(context).edit().putInt(key.name(), value).apply();
    }

    public void clearPrefs(Context context, PREF_KEY key) {
        prefs(context).edit().remove(key.name()).apply();
    }
}
