/*
 * Turns location search responses into two kinds of result: a page of AppLocation models for a
 * nearby search, and a single nearest location. Both methods pass the caller's account, position
 * and range to searchLocations and check isValid before using the response. An invalid response
 * becomes an unsuccessful, empty list result or a default LocationResponse.
 */
package com.altazo.common.compose.network

import android.location.Location
import com.altazo.common.api.ILocationClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.LocationResponse
import com.altazo.sdk.responses.LocationSearchResponse
import javax.inject.Inject

open class LocationClient @Inject constructor(override val altazo: Altazo) :
    IAltazoClient, ILocationClient {

    suspend fun searchNearbyLocations(
        accountId: Long,
        selectedMapLocation: Location? = null,
        searchRange: Double,
        keyword: String? = null,
        start: Int,
        limit: Int
    ): TypedListApiResult<AppLocation> {
        // Geocoding is requested only for the first page (start == 0). Later pages pass false.
        val searchApiResult = searchLocations(
            accountId = accountId,
            keyword = keyword,
            selectedMapLocation = selectedMapLocation,
            searchRange = searchRange,
            useGeocode = start == 0,
            start = start,
            limit = limit
        )
        return if (searchApiResult != null && searchApiResult.isValid()) {
            // hasMoreResults is true when the response count is positive, so a page whose count is
            // 0 ends paging.
            TypedListApiResult(
                items = searchApiResult.locations.map {
                    AppLocation(
                        locationName = it.name,
                        latitude = it.latitude,
                        longitude = it.longitude,
                        distanceToLocation = try {
                            // A distance that is missing or fails to parse leaves
                            // distanceToLocation null instead of failing the whole list.
                            it.distanceMiles?.toDouble()
                        } catch (t: Throwable) { null },
                        zipCode = it.zip ?: ""
                    )
                },
                success = true,
                hasMoreResults = searchApiResult.count > 0
            )
        } else TypedListApiResult(success = false, hasMoreResults = false)
    }

    suspend fun getNearestLocation(
        accountId: Long,
        currentLocation: Location?,
        searchRange: Double,
        useGeocode: Boolean
    ): LocationResponse {
        // Takes the first 100 results from offset 0 and returns the first one whose type is not
        // "CUSTOM". If none qualify, it returns an empty LocationResponse.
        val locationSearchResponse = searchLocations(
            accountId = accountId,
            selectedMapLocation = currentLocation,
            searchRange = searchRange,
            useGeocode = useGeocode,
            start = 0,
            limit = 100
        )
        return if (locationSearchResponse.isValid())
            locationSearchResponse.locations
                .filter { it.type != "CUSTOM" }
                .firstOrNull() ?: LocationResponse()
        else LocationResponse()
    }
}
