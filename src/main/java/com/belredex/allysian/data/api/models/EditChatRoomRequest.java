package com.belredex.allysian.data.api.models;

import java.util.ArrayList;

/**
 * Written from its callers.
 */
public class EditChatRoomRequest {
    public EditChatRoomRequest() {
    }

    public EditChatRoomRequest(ArrayList arg0, String arg1) {
    }
}
