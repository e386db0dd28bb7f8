/*
 * Exposes location lookups for an account by passing each call unchanged to the injected
 * LocationClient, so all network behavior lives in that client. The nearby search is paged through
 * start and limit and yields a typed list result of AppLocation. The nearest-location lookup
 * yields a raw LocationResponse. The class implements IRepository but holds no cache or other
 * state beyond the client.
 */
package com.altazo.common.compose.repository.location

import android.location.Location
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.network.LocationClient
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.responses.LocationResponse
import javax.inject.Inject

class LocationRepository @Inject constructor(private val locationClient: LocationClient) :
    IRepository {
    /**
     * Every argument is passed by name to the client. A null selectedMapLocation or keyword is
     * forwarded as null, so the client decides what a missing map point or keyword means.
     */
    suspend fun searchNearbyLocations(accountId: Long,
                                      selectedMapLocation: Location? = null,
                                      searchRange: Double,
                                      keyword: String? = null,
                                      start: Int, limit: Int): TypedListApiResult<AppLocation> = locationClient.searchNearbyLocations(accountId = accountId,
                                                                                                    selectedMapLocation = selectedMapLocation,
                                                                                                    searchRange = searchRange,
                                                                                                    keyword = keyword,
                                                                                                start = start,
                                                              limit = limit)

    /**
     * When a caller omits them, searchRange defaults to 50.0 and useGeocode to false; the client
     * decides what unit the range is in.
     */
    suspend fun getNearestLocation(accountId: Long, currentLocation: Location, searchRange: Double = 50.0, useGeocode: Boolean = false): LocationResponse {
        return locationClient.getNearestLocation(
            accountId = accountId,
            currentLocation = currentLocation,
            searchRange = searchRange,
            useGeocode = useGeocode
        )
    }

}
