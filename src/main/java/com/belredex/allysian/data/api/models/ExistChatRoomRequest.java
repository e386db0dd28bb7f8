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
    public ExistChatRoomRequest(String arg0, Object arg1, List<Long> arg2, String arg3) {
        this.mode = arg0;
        this.users = (List<String>) arg1;
        this.tags = arg2;
        this.tag_operator = arg3;
    }

    public ExistChatRoomRequest(String arg0, Object arg1, List<Long> arg2, String arg3, int arg4) {
        this(arg0, arg1, arg2, arg3);
    }

    public String mode;

    public List<String> users;

    public List<Long> tags;

    public String tag_operator;
}
