package com.belredex.allysian.utils;


/**
 * Written from its callers.
 */
public class GPSTracker {
    public GPSTracker() {
    }

    public GPSTracker(Object arg0) {
    }

    private Object longitude;

    private Object latitude;

    public boolean cancelRequest() {
        return false;
    }

    public void requestLocation(Object arg0) {
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }
}
