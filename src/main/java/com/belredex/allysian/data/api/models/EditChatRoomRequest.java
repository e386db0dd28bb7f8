package com.belredex.allysian.data.api.models;

import java.util.ArrayList;

/**
 * Written from its callers.
 */
public class EditChatRoomRequest {
    public EditChatRoomRequest() {
    }

    @SuppressWarnings("unchecked")
    public EditChatRoomRequest(ArrayList tags, String tagOperator) {
        this.tags = tags;
        this.tag_operator = tagOperator;
    }

    /** The room's tag ids. */
    public ArrayList tags;

    /** How the tags combine ("and"/"or"). */
    public String tag_operator;
}
