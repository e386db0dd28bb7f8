package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class ParticipantRoomEvent {
    public String room_id;

    public com.belredex.allysian.data.entities.ChatRoomItem room;
}
