package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class LocationPlaceResponse {
    public String longitude;

    public String latitude;
}
