package com.belredex.allysian.chat.models;


/**
 * Written from its callers.
 */
public interface IRecentChat {
    boolean isGroup();

    IMessage getMessage();

    String getChatImage();

    String getTitle();
}
