package com.altazo.sdk.services.location

import android.location.Location

/**
 * Callbacks arrive on the looper passed to the provider; a null location is delivered as a result,
 * not as an error.
 */
interface ILocationObserver {
    /**
     * Response handler for successful location requests
     */
    fun onLocationResult(location: Location?)
    /**
     * Response handler for location errors
     */
    fun onLocationError(locationError: LocationError)
}
