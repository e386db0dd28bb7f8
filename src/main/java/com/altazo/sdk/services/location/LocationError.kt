/*
 * Reasons a location request can fail, reported through ILocationObserver.onLocationError.
 */
package com.altazo.sdk.services.location

enum class LocationError {
    LOCATION_UNAVAILABLE
}
