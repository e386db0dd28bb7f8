package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 */
public enum NotificationActionType {
    LIKE, COMMENT, CREATE_POST, CREATE_CHAT;
}
