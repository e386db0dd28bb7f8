package com.belredex.allysian.event_bus.models;


/**
 * Written from its callers.
 */
public class DeleteCommentEvent {
    public String comment_id;

    public String deleted_comment_id;
}
