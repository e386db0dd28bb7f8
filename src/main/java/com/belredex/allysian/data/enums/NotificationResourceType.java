package com.belredex.allysian.data.enums;


/**
 * Notification resource types ("t" of a notification socket event). Written from its callers;
 * the server's number for this type is not in the tree, so the value is a placeholder that
 * matches no server type.
 */
public enum NotificationResourceType {
    SELFIE_WIN_HAS_BADGE(-1);

    private final int value;

    NotificationResourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
