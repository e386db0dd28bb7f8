package com.belredex.allysian.event_bus.models;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;


/**
 * Written from its callers.
 */
public class ChatLeaveRoomEvent {
    public ChatRoomItem room;

    public UserEntity user;
}
