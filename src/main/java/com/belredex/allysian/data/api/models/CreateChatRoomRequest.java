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

    public CreateChatRoomRequest(String title, String mode, List<Long> tags, List<String> users, String firstMessage, String tagOperator, boolean dynamicStatus) {
        this.title = title;
        this.mode = mode;
        this.tags = tags;
        this.users = users != null ? users : new ArrayList<>();
        this.first_message = textMessage(firstMessage);
        this.tag_operator = tagOperator;
        this.dynamic_status = dynamicStatus;
    }

    @SuppressWarnings("unchecked")
    public CreateChatRoomRequest(String title, Object mode, Object users, String firstMessage) {
        this.title = title;
        this.mode = mode == null ? null : mode.toString();
        this.users = users instanceof List ? new ArrayList<>((List<String>) users) : new ArrayList<>();
        this.first_message = textMessage(firstMessage);
    }

    public CreateChatRoomRequest(String title, String mode, List<String> users) {
        this.title = title;
        this.mode = mode;
        this.users = users != null ? users : new ArrayList<>();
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
