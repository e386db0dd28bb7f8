/*
 * Holds a named point with optional coordinates that converts to and from an Android Location.
 */
package com.altazo.common.compose.datamodel.location

import android.location.Location
import com.altazo.common.compose.R
import com.altazo.common.help.AppHelp

data class AppLocation(
    var locationName: String,
    val latitude: Double?,
    val longitude: Double?,
    var distanceToLocation: Double? = null,
    val zipCode: String = ""
) {

    /**
     * A null location gives null latitude and longitude, and the distance and zip code keep their
     * defaults.
     */
    constructor(location: Location?, locationName: String = defaultUserLocationDisplay) : this(
        locationName,
        location?.latitude,
        location?.longitude
    )

    fun toLocation(): Location {
        return Location("").also { location ->
            latitude?.let { location.latitude = it }
            longitude?.let { location.longitude = it }
        }
    }

    companion object {
        val defaultUserLocationDisplay : String = AppHelp.string(R.string.default_user_location_display)
    }
}
