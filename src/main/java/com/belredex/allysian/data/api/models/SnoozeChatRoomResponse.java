package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 * Answer of snoozing a chat room: the room as the server now has it.
 */
public class SnoozeChatRoomResponse {
    public Room room;

    public static class Room {
        public String room_id;

        /** Until when the user snoozed the room, in seconds since the epoch (0 when not snoozed). */
        public long snoozed_until;
    }
}
