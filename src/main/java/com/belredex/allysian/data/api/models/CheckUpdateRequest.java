package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class CheckUpdateRequest {
    public CheckUpdateRequest() {
    }

    public String version;

    public String platform;

    public String device;
}
