package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 */
public enum NotificationResourceType {
    SELFIE_WIN_HAS_BADGE;
}
