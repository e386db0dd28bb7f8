/*
 * Implements ILocationProvider over the fused location client: a request registers one lazily
 * created LocationListener with the given LocationRequest and looper, and removal unregisters that
 * same listener. Since the listener is shared, each new request replaces its observer, so only the
 * latest observer hears events and one removal stops all of them.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * [ILocationProvider] implementation
 */
class LocationProvider(
    override val context: Context,
    override val locationRequest: LocationRequest
) : ILocationProvider {
    override val locationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    override val locationListener: LocationListener by lazy {
        LocationListener()
    }

    override fun requestLocationUpdates(
        locationObserver: ILocationObserver,
        looper: Looper,
    ) {
        locationListener.locationObserver = locationObserver
        locationProviderClient.requestLocationUpdates(
            locationRequest,
            locationListener,
            looper
        )
    }

    override fun removeLocationUpdates() {
        locationProviderClient.removeLocationUpdates(locationListener)
    }
}
