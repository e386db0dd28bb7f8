package com.belredex.allysian.data.enums;

/**
 * The type number of a chat message as the server sends it: a photo message is type 1 (its text
 * is the photo's caption).
 */
public enum ChatMessageType {
    PHOTO(1);

    private final int value;

    ChatMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
