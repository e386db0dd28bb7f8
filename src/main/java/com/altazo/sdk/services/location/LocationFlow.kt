/*
 * Turns provider callbacks into a cold Flow of LocationStatus: each collection emits Loading,
 * registers an observer that forwards results and errors into the channel, and unregisters from
 * the provider when the collector stops.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * [Flow] associated to the [ILocationProvider] abstraction
 */
class LocationFlow(private val locationProvider: ILocationProvider) {

    constructor(
        context: Context,
        locationRequest: LocationRequest
    ) : this(LocationProvider(context, locationRequest))

    /**
     * Method to obtain the [Flow] associated to the [ILocationProvider]
     * @return [Flow] of [LocationStatus]
     */
    fun get(): Flow<LocationStatus> {
        return channelFlow {
            // Loading is the first value every collector sees, before any location arrives.
            channel.trySendBlocking(LocationStatus.Loading)

            locationProvider.requestLocationUpdates(object : ILocationObserver {
                override fun onLocationResult(location: Location?) {
                    channel.trySendBlocking(LocationStatus.Success(location))
                }

                override fun onLocationError(locationError: LocationError) {
                    channel.trySendBlocking(LocationStatus.Error(locationError))
                }
            })

            // Keeps the channelFlow open until the collector cancels; without it the block would
            // return and the flow would close right after registration.
            awaitClose {
                locationProvider.removeLocationUpdates()
            }
        }
    }
}
