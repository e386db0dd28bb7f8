/*
 * Holds a location filter's range, maximum range and chosen location, and works out the user's
 * location in priority order. That order is the application's last known location, then the
 * profile's coordinates, then a fixed default. The companion supplies the default range bounds and
 * that fallback location.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import android.location.Location
import com.altazo.app_common.AppCommonApplication
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.data.AltazoDataObject

interface IViewModelLocationFilterable {
    // Filter
    var filterableRange: Double
    var filterableRangeMax: Double

    // last location picked / default location
    var filterableLocation: AppLocation?

    val userAppLocation : AppLocation
        get() {
            // The last known location wins whenever it is set; the profile is read only without
            // it.
            if (AppCommonApplication.lastLocation == null) {
                val profileResponse = AccountHelp.profile()

                // The SDK gives a profile without a place its INVALID_DOUBLE coordinates, not null.
                val latitude = profileResponse?.profileInfo?.latitude?.takeIf { it != AltazoDataObject.INVALID_DOUBLE }
                val longitude = profileResponse?.profileInfo?.longitude?.takeIf { it != AltazoDataObject.INVALID_DOUBLE }

                // Both coordinates must be valid, so a profile with only one of them falls back to
                // the default location.
                return if (latitude != null && longitude != null) {

                    // The Location gets an empty provider name and just carries the profile
                    // coordinates into AppLocation.
                    val location = Location("").apply {
                        this.latitude = latitude
                        this.longitude = longitude
                    }
                    val profileAppLocation = AppLocation(location).apply {
                        // A missing location display leaves the name empty rather than null.
                        this.locationName = profileResponse.profileInfo?.locationDisplay ?: ""
                    }
                    profileAppLocation
                } else {
                    getDefaultAppLocation()
                }

            } else {
                return AppLocation(AppCommonApplication.lastLocation)
            }
        }

    companion object {

        // Location
        val defaultMinRange = 10.toDouble()
        val defaultMaxRange = 5000.toDouble()

        // default location
        val defaultLocationDisplay = "Seattle, WA"
        val defaultLatitude = 47.614636
        val defaultLongitude = -122.350137

        /**
         * Each call builds a new AppLocation, so a caller changing it does not alter later
         * defaults.
         */
        fun getDefaultAppLocation() = AppLocation(
            defaultLocationDisplay, defaultLatitude, defaultLongitude, null, ""
        )
    }

}
