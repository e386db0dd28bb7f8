package com.belredex.allysian.data.enums;

import android.app.Activity;

/**
 * Written from its callers.
 * Where a post is shared to; the ordinal is the id of its choice in the share dialogs.
 */
public enum SocialShareType {
    FACEBOOK, INSTAGRAM, SMS_EMAIL_MORE, CHAT;

    /** The name of the choice in the share dialog. */
    public String displayValue(Activity activity) {
        switch (this) {
            case FACEBOOK:
                return "Facebook";
            case INSTAGRAM:
                return "Instagram";
            case CHAT:
                return activity.getString(com.belredex.allysian.R.string.chat);
            case SMS_EMAIL_MORE:
            default:
                return "SMS, email, more";
        }
    }
}
