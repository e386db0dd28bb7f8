package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers: body of POST users/{user_id}/chat_rooms/exist, the room's mode, its other
 * members (user ids), tags and tag operator.
 */
public class ExistChatRoomRequest {
    public ExistChatRoomRequest() {
    }

    @SuppressWarnings("unchecked")
    public ExistChatRoomRequest(String mode, Object users, List<Long> tags, String tagOperator) {
        this.mode = mode;
        this.users = (List<String>) users;
        this.tags = tags;
        this.tag_operator = tagOperator;
    }

    public ExistChatRoomRequest(String mode, Object users, List<Long> tags, String tagOperator, int arg4) {
        this(mode, users, tags, tagOperator);
    }

    public String mode;

    public List<String> users;

    public List<Long> tags;

    public String tag_operator;
}
