package com.belredex.allysian.data.entities;


/**
 * Written from its callers.
 */
public class Message {
    public String action_object_text;

    public String action_users_text;

    public String content_text;

    public Message() {
    }
}
