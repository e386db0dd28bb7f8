package com.belredex.allysian.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Asks the platform for the device's position (GPS and network providers, the last known one
 * first) and runs the given callback each time a position arrives, until cancelRequest.
 */
public class GPSTracker {
    private final Context context;
    private LocationManager locationManager;
    private LocationListener listener;

    public GPSTracker() {
        this(null);
    }

    public GPSTracker(Context context) {
        this.context = context;
    }

    private double longitude;

    private double latitude;

    /** Stops the updates; true when a request was running. */
    public boolean cancelRequest() {
        if (locationManager != null && listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
            return true;
        }
        return false;
    }

    public void requestLocation(Runnable onLocation) {
        if (context == null) {
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        cancelRequest();
        listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (onLocation != null) {
                    onLocation.run();
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        latitude = last.getLatitude();
                        longitude = last.getLongitude();
                    }
                    locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            listener = null;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
