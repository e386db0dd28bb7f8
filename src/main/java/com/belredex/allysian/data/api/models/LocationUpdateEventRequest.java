package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class LocationUpdateEventRequest {
    public LocationUpdateEventRequest() {
    }

    public LocationUpdateEventRequest(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
