package com.belredex.allysian.data.api.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of POST users/{user_id}/chat_rooms: the room's title and mode, its members (user ids) or,
 * for a tag-based room, its tags with their operator, and the first message.
 */
public class CreateChatRoomRequest {
    public CreateChatRoomRequest() {
    }

    public CreateChatRoomRequest(String arg0, String arg1, List<Long> arg2, List<String> arg3, String arg4, String arg5, boolean arg6) {
        this.title = arg0;
        this.mode = arg1;
        this.tags = arg2;
        this.users = arg3 != null ? arg3 : new ArrayList<>();
        this.first_message = textMessage(arg4);
        this.tag_operator = arg5;
        this.dynamic_status = arg6;
    }

    @SuppressWarnings("unchecked")
    public CreateChatRoomRequest(String arg0, Object arg1, Object arg2, String arg3) {
        this.title = arg0;
        this.mode = arg1 == null ? null : arg1.toString();
        this.users = arg2 instanceof List ? new ArrayList<>((List<String>) arg2) : new ArrayList<>();
        this.first_message = textMessage(arg3);
    }

    public CreateChatRoomRequest(String arg0, String arg1, List<String> arg2) {
        this.title = arg0;
        this.mode = arg1;
        this.users = arg2 != null ? arg2 : new ArrayList<>();
    }

    private static FirstMessage textMessage(String text) {
        if (text == null) {
            return null;
        }
        FirstMessage message = new FirstMessage();
        message.message = text;
        return message;
    }

    public String title;

    public String mode;

    public String tag_operator;

    public boolean dynamic_status;

    public int all_users;

    public List<String> users = new ArrayList<>();

    public List<Long> tags;

    public CreateChatRoomRequest.FirstMessage first_message;

    public static class FirstMessage {
        public List<ChatMessageAsset> assets;
        public int type;
        public String message;
    }
}
