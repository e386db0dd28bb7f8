package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class ChatReadRoomEvent {
    public String id;

    public String message;

    public String data;

    public int type;

    public com.belredex.allysian.data.entities.ChatRoomItem room;
}
