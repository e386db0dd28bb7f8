package com.belredex.allysian.event_bus.socket;

import java.util.List;

/**
 * Written from its callers.
 */
public class NewNotificationEvent {
    private Object client_admin;

    private boolean is_suspended;

    public String user_id;

    public String room_id;

    public String id;

    public String message;

    public List<com.belredex.allysian.data.entities.UserEntity> users;

    public boolean show;

    public int t;

    public boolean getIs_suspended() {
        return is_suspended;
    }

    public Object getClient_admin() {
        return client_admin;
    }
}
