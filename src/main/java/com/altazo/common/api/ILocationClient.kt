/*
 * Turns the search arguments into a key-value map and sends it through the location API on the
 * client's dispatcher. An empty LocationSearchResponse serves as processCall's fallback.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.responses.LocationSearchResponse
import kotlinx.coroutines.withContext

interface ILocationClient :IClient {

    suspend fun searchLocations(
            deviceId:String? = altazo.getDeviceId(),
            accountId:Long,
            keyword:String? = null,
            zipCode:String? = null,
            selectedMapLocation:Location? = null,
            searchRange:Double,
            useGeocode:Boolean? = null,
            start:Int,
            limit:Int
    ): LocationSearchResponse {
        return withContext(dispatcher) {
            val json = mutableMapOf<String, Any?>()
            add(json, "deviceId", deviceId)
            add(json, "accountId", accountId)
            // The selected map location is sent under the key "currentLocation", not under its own
            // parameter name.
            add(json, "currentLocation", selectedMapLocation)
            add(json, "keyword", keyword)
            // The same keyword value goes out twice, once as "keyword" and once as "query".
            add(json, "query", keyword)
            add(json, "zipCode", zipCode)
            add(json, "searchRange", searchRange)
            add(json, "useGeocode", useGeocode)
            // The start and limit values are passed through unchanged, and no bounds are checked
            // on them here.
            add(json, "start", start)
            add(json, "limit", limit)

            val response = altazo.api().locationApi().searchLocations(
                    json
            )
            processCall(response) { LocationSearchResponse() }
        }
    }

    companion object {
        val MAX_RANGE = 50000.0
    }
}
