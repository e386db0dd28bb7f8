package com.belredex.allysian.data.db.relation;

import com.belredex.allysian.data.enums.RoomMode;

import com.belredex.allysian.data.db.ContactEntity;

/**
 * Written from its callers.
 */
public class SingleChatsInfo {
    private boolean groupChat;

    private Object chatId;

    private boolean pendingAlbumMember;

    private int commentsCount;

    public com.belredex.allysian.data.db.MessageEntity messageEntity;

    public com.belredex.allysian.data.db.GroupEntity groupEntity;

    public ContactEntity contactEntity;

    public RoomMode mode;

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean isPendingAlbumMember() {
        return pendingAlbumMember;
    }

    public boolean isLoggedInUserTheOwner(Object arg0) {
        return false;
    }

    public Object getChatId() {
        return chatId;
    }

    public boolean isGroupChat() {
        return groupChat;
    }
}
