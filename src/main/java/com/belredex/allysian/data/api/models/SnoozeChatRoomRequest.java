package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class SnoozeChatRoomRequest {
    public SnoozeChatRoomRequest() {
    }

    public SnoozeChatRoomRequest(int arg0) {
    }
}
