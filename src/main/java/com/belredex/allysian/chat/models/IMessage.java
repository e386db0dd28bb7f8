package com.belredex.allysian.chat.models;


/**
 * Written from its callers.
 * The last message of a recent chat (RecentChatInfo.getMessage).
 */
public interface IMessage {
    String getText();

    /** One of MessageType. */
    int getType();

    long getTime();
}
