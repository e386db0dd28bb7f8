package com.belredex.allysian.data.api.models;


/**
 * Written from its callers.
 */
public class LocationsFilter {
    private Object imageResource;

    public void setImageResource(Object imageResource) {
        this.imageResource = imageResource;
    }
}
