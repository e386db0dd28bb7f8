/*
 * Adapts the play-services LocationCallback to ILocationObserver, passing each result's last
 * location and any unavailability notice to whatever observer is set; with none set, events are
 * dropped.
 */
package com.altazo.sdk.services.location

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Listener for [LocationCallback] events.
 */
class LocationListener : LocationCallback() {
    var locationObserver: ILocationObserver? = null

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        val lastLocation: Location? = locationResult.lastLocation
        locationObserver?.onLocationResult(lastLocation)
    }

    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        super.onLocationAvailability(locationAvailability)

        // Only loss of availability is reported; a change back to available produces no event.
        if (!locationAvailability.isLocationAvailable) {
            locationObserver?.onLocationError(LocationError.LOCATION_UNAVAILABLE)
        }
    }
}
