package com.belredex.allysian.data.api.models;

/**
 * Written from its callers.
 * Body of ServerAPI.locationUpdateEvent: the user's position for a task completion that asked
 * for it (see LocationEvent); special_user null when there is none.
 */
public class LocationUpdateEventRequest {
    public Double latitude;
    public Double longitude;
    public String task_completion_id;
    public Integer special_user;

    public LocationUpdateEventRequest() {
    }

    public LocationUpdateEventRequest(Double latitude, Double longitude, String taskCompletionId, Integer specialUser) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.task_completion_id = taskCompletionId;
        this.special_user = specialUser;
    }
}
