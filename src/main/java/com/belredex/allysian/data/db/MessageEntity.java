package com.belredex.allysian.data.db;

/**
 * A chat message as the chat list keeps it: its text, when it was created (the server's time
 * text), the group it was sent to (0 for a one-to-one message) and whether it was read.
 */
public class MessageEntity {

    private String message;

    private String createdAtTime;

    private long groupId;

    private boolean read;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreatedAtTime() {
        return createdAtTime;
    }

    public void setCreatedAtTime(String createdAtTime) {
        this.createdAtTime = createdAtTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
