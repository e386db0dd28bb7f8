package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 */
public enum RoomMode {
    BROADCAST, BCC, GROUP, ONE_TO_ONE, ALL;

    public static String get(Object arg0) {
        return null;
    }
}
