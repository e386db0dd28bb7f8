package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class SnoozeChatRoomRequest {
    /** How long the room stays snoozed. */
    public int duration;

    public SnoozeChatRoomRequest() {
    }

    public SnoozeChatRoomRequest(int duration) {
        this.duration = duration;
    }
}
