package com.altazo.sdk.services.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

/**
 * A source of location updates: a fused location client asked with one request, feeding one
 * shared listener that passes the updates to an [ILocationObserver].
 */
interface ILocationProvider {
    val context: Context
    val locationRequest: LocationRequest
    val locationProviderClient: FusedLocationProviderClient
    val locationListener: LocationListener

    /**
     * Starts updates; they are delivered to the observer on the looper's thread (the main looper unless given).
     */
    fun requestLocationUpdates(locationObserver: ILocationObserver, looper: Looper = Looper.getMainLooper())

    /**
     * Stops the updates of this provider.
     */
    fun removeLocationUpdates()
}
