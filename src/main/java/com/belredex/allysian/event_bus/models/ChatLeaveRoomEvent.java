package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class ChatLeaveRoomEvent {
    public String room;

    public String user;
}
