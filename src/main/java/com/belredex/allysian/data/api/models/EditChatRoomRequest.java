package com.belredex.allysian.data.api.models;

import java.util.ArrayList;

/**
 * Written from its callers.
 */
public class EditChatRoomRequest {
    public EditChatRoomRequest() {
    }

    @SuppressWarnings("unchecked")
    public EditChatRoomRequest(ArrayList arg0, String arg1) {
        this.tags = arg0;
        this.tag_operator = arg1;
    }

    /** The room's tag ids. */
    public ArrayList tags;

    /** How the tags combine ("and"/"or"). */
    public String tag_operator;
}
