package com.belredex.allysian.data.enums;

import android.app.Activity;

/**
 * Written from its callers.
 */
public enum SocialShareType {
    FACEBOOK, INSTAGRAM, SMS_EMAIL_MORE, CHAT;

    public static int values() {
        return 0;
    }

    public Object ordinal() {
        return null;
    }

    public boolean equals(Object arg0) {
        return false;
    }

    public Object displayValue(Activity arg0) {
        return null;
    }
}
