package com.altazo.sdk.services.location

import android.location.Location

/**
 * Sealed class used to encapsulate the location related changes
 */
sealed class LocationStatus {
    object Init : LocationStatus()
    object Loading : LocationStatus()
    /**
     * The location may be null when the fused result carries no last location.
     */
    data class Success(val location: Location?) : LocationStatus()
    data class Error(val locationError: LocationError) : LocationStatus()
}
