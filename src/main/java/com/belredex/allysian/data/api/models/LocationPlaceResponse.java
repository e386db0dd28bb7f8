package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class LocationPlaceResponse implements java.io.Serializable {
    public String longitude;

    public String latitude;
}
