package com.belredex.allysian.data.api.models.chat;

import com.belredex.allysian.data.entities.ChatRoomItem;

/**
 * Written from its callers.
 */
public class CreateSmartChatResponse {
    private Object status;

    private ChatRoomItem room;

    public Object getStatus() {
        return status;
    }

    public ChatRoomItem getRoom() {
        return room;
    }
}
