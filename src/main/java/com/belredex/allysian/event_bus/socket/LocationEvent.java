package com.belredex.allysian.event_bus.socket;


/**
 * Written from its callers.
 */
public class LocationEvent {
    public LocationEvent() {
    }

    public LocationEvent(String arg0, Integer arg1) {
    }

    private int special_user;

    private Object task_completion_id;

    public Object getTask_completion_id() {
        return task_completion_id;
    }

    public int getSpecial_user() {
        return special_user;
    }
}
