package io.rollout.android;

import android.app.Application;

/**
 * Written from its callers.
 */
public class AndroidSettings {
    public AndroidSettings() {
    }

    public AndroidSettings(Application arg0, String arg1, Object arg2, Object arg3) {
    }

    private String writableCachePath;

    private Object roxKey;

    public Object getRoxKey() {
        return roxKey;
    }

    public String getWritableCachePath() {
        return writableCachePath;
    }
}
