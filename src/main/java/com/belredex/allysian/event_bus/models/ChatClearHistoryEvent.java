package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;


/**
 * Written from its callers.
 */
public class ChatClearHistoryEvent {
    public int unseen_count;

    public ChatRoomItem room;

    public String user_id;
}
