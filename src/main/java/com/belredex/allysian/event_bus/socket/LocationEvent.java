package com.belredex.allysian.event_bus.socket;


/**
 * Written from its callers.
 * A location request from the server (get_location socket event): the task completion that waits
 * for the user's position, and whether the user is a special one.
 */
public class LocationEvent {
    private String task_completion_id;
    private Integer special_user;

    public LocationEvent() {
    }

    public LocationEvent(String taskCompletionId, Integer specialUser) {
        this.task_completion_id = taskCompletionId;
        this.special_user = specialUser;
    }

    public String getTask_completion_id() {
        return task_completion_id;
    }

    public Integer getSpecial_user() {
        return special_user;
    }
}
