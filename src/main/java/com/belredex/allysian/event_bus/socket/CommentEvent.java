package com.belredex.allysian.event_bus.socket;

import java.util.List;

/**
 * Written from its callers.
 */
public class CommentEvent {
    private boolean myEvent;

    private Object client_admin;

    private boolean is_suspended;

    public Data data;

    public String user_id;

    public String room_id;

    public String id;

    public String message;

    public List<Object> users;

    public boolean show;

    public int t;

    public boolean getIs_suspended() {
        return is_suspended;
    }

    public Object getClient_admin() {
        return client_admin;
    }

    public boolean isMyEvent() {
        return myEvent;
    }

    /** What changed on an activity: its id, its new count and (for a like) whether it is liked. */
    public static class Data {
        public String activity_id;
        public String count;
        public int like;
    }
}
