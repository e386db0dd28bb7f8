package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.responses.ConnectionListResponse

/**
 * Searches connections for given account ID.
 *
 * @param returnNulls Optional. Keeps fields with null values in generated JSON response.
 * @param deviceId the device ID.
 * @param accountId the account id of the account generating the request.
 * @param keyword String used to search name of connection account.
 * @param location Optional. GPS location of device.
 * @param latitude Optional. Latitude of current location.
 * @param longitude Optional. Longitude of current location.
 * @param appKey Optional. Key of application to search.
 * @param start Optional. Indicates index position to stream responses.
 * @param limit Optional. Limits the responses returned by this method.
 * @param sortField Set the sort field for the query.
 * @param descending Optional. Set to true to sort the results by descending order.
 * @param hasLocation Optional. Indicates if connection has at least one device with a location.
 *
 * @return [ConnectionListResponse]
 */
suspend fun IConnectionClient.searchConnections(
    returnNulls: Boolean?= null,
    deviceId: String?= null,
    accountId: Long,
    keyword: String?= null,
    location: Location?= null,
    latitude: Double?= null,
    longitude: Double?= null,
    appKey: String?= null,
    start: Int?= null,
    limit: Int?= null,
    sortField: String?= "name",
    descending: Boolean?= null,
    hasLocation: Boolean?= null
): ConnectionListResponse {

    val urlParams = LinkedHashMap<String, Any>().also {
        it.add("returnNulls", returnNulls)
        it.add("deviceId", deviceId)
        it.add("accountId", accountId)
        it.add("keyword", keyword)
        it.add("location", location)
        // location, latitude and longitude are independent. Nothing here requires both coordinates
        // together or picks one source over the other.
        it.add("latitude", latitude)
        it.add("longitude", longitude)
        it.add("appKey", appKey)
        // start and limit are not range-checked, so negative or zero values reach add as given.
        it.add("start", start)
        it.add("limit", limit)
        // sortField is the only parameter with a non-null default. Omitting it passes "name", but
        // an explicit null passes null.
        it.add("sortField", sortField)
        it.add("descending", descending)
        it.add("hasLocation", hasLocation)
    }

    val call = altazo.api().connectionApi().searchConnections(urlParams)
    return call.processCall<ConnectionListResponse>(::ConnectionListResponse)
}
