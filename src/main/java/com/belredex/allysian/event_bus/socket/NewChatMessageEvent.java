package com.belredex.allysian.event_bus.socket;

import com.belredex.allysian.data.entities.ChatMessage;

import java.util.List;

/**
 * Written from its callers.
 */
public class NewChatMessageEvent {
    public NewChatMessageEvent() {
    }

    private transient Object client_admin;

    private boolean is_suspended;

    public String user_id;

    public String room_id;

    public String id;

    public ChatMessage message;

    public transient List<Object> users;

    public boolean show;

    public int t;

    public boolean getIs_suspended() {
        return is_suspended;
    }

    public Object getClient_admin() {
        return client_admin;
    }
}
