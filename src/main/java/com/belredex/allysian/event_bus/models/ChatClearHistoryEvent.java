package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class ChatClearHistoryEvent {
    public String unseen_count;

    public String room;

    public String user_id;
}
