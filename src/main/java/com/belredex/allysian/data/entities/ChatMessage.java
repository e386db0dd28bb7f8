package com.belredex.allysian.data.entities;

import java.sql.Timestamp;

/**
 * Written from its callers.
 */
public class ChatMessage {
    public String caption;
    public ChatMessage() {
    }

    public ChatMessage(String arg0, String arg1, long arg2) {
    }

    public static ChatMessage createPhotosMessage(Object arg0, String arg1) {
        return null;
    }

    private UserEntity recipientUser;

    public Flags flags;

    public boolean isError;

    public boolean isExits;

    public String owner;

    public boolean dynamic_status;

    public String title;

    public boolean mode;

    public boolean edited;

    public String id;

    public UserEntity user;

    public ChatMessage data;

    public long published_at;

    public String message;

    public int type;

    public UserEntity getRecipientUser() {
        return recipientUser;
    }
}
