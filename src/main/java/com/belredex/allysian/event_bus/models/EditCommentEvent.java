package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class EditCommentEvent {
    public String deleted_comment_id;

    public String comment_id;
}
