package com.belredex.allysian.data.enums;


/**
 * Written from its callers.
 * The kind of a chat room, with the value the server uses for it ("broadcast", "bcc", "group",
 * "one_to_one"; "all" when listing every kind).
 */
public enum RoomMode {
    BROADCAST("broadcast"), BCC("bcc"), GROUP("group"), ONE_TO_ONE("one_to_one"), ALL("all");

    private final String value;

    RoomMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The mode with the given server value (case ignored), or null. */
    public static RoomMode get(String value) {
        for (RoomMode mode : values()) {
            if (mode.value.equalsIgnoreCase(value)) {
                return mode;
            }
        }
        return null;
    }
}
