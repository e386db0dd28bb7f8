package com.belredex.allysian.event_bus.socket;


/**
 * Written from its callers.
 */
public class DeleteActivityEvent {
    public String deleted_activity_id;
}
