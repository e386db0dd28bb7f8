package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.database.user.UserDBEntity;

/**
 * Written from its callers.
 */
public class ChatRoomItemMTResponse {
    public String id;

    public boolean t;

    public boolean room;

    public String user;
}
