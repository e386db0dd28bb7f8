package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class SnoozeChatRoomResponse {
    public static class Room {
        public String room_id;
    }
}
