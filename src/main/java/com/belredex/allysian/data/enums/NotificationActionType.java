package com.belredex.allysian.data.enums;

/**
 * Written from its callers.
 * The action code of a notification (NotificationItem.action, the "t" of a socket notification).
 * LIKE (17) and COMMENT (1) are the codes AltazoProxy.toNotificationItem gives; the codes of
 * CREATE_POST and CREATE_CHAT are not in the tree and are taken as 2 and 5.
 */
public enum NotificationActionType {
    LIKE(17), COMMENT(1), CREATE_POST(2), CREATE_CHAT(5);

    private final int value;

    NotificationActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
