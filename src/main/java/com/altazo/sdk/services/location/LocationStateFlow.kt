/*
 * Holds the latest LocationStatus in a StateFlow that starts as Init; start moves it to Loading,
 * subscribes to the provider and then writes each result or error into it. Updates are stopped by
 * cancelling the coroutine that called start, not by any method here.
 */
package com.altazo.sdk.services.location

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [StateFlow] associated to the [ILocationProvider] abstraction
 */
class LocationStateFlow(
    internal val locationProvider: ILocationProvider
) {

    constructor(
        context: Context,
        locationRequest: LocationRequest
    ) : this(LocationProvider(context, locationRequest))

    private val _value = MutableStateFlow<LocationStatus>(LocationStatus.Init)

    /**
     * Getter for the [_value]
     */
    val value: StateFlow<LocationStatus>
        get() = _value

    /**
     * Method to initialize the listener of location updates.
     */
    suspend fun start() {
        _value.value = LocationStatus.Loading

        locationProvider.requestLocationUpdates(object : ILocationObserver {
            override fun onLocationResult(location: Location?) {
                _value.value = LocationStatus.Success(location)
            }

            override fun onLocationError(locationError: LocationError) {
                _value.value = LocationStatus.Error(locationError)
            }
        })

        // Launches a child of the caller's job that suspends forever; when that job is cancelled
        // the handler removes location updates, and until then the caller's scope cannot complete,
        // since it waits for this child.
        CoroutineScope(coroutineContext).launch {
            suspendCancellableCoroutine<Unit> { block ->
                block.invokeOnCancellation {
                    locationProvider.removeLocationUpdates()
                }
            }
        }
    }
}
