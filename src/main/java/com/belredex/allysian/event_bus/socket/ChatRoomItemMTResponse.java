package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;

/**
 * Written from its callers.
 */
public class ChatRoomItemMTResponse {
    public String id;

    public int t;

    public ChatRoomItem room;

    public UserEntity user;
}
