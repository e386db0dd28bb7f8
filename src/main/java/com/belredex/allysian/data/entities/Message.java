package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Message {
    public Object action_object_text;

    public Object action_users_text;

    public Object content_text;

    public Message() {
    }
}
