package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.responses.ConnectionListResponse

/**
 * Returns a list of connections (external altazo users) for a user.
 *
 * @param returnNulls         Whether null values should be returned
 * @param deviceId            The device id of the device
 * @param accountId           The accountId of the current user
 * @param connectionAccountId The connection's altazo accountId
 * @param filter              Filters to apply
 * @param keyword             Keyword to search for
 * @param sortField           Sort each item in the list by this field
 * @param descending          Whether the results should be sorted in descending order
 * @param start               Start of the search
 * @param limit               Maximum number of returned results
 * @param location            The user's current location (if known)
 * @param latitude            The user's latitude (if known)
 * @param longitude           The user's longitude (if known)
 * @param appKey              AppKey of the application
 */
public suspend fun IConnectionClient.getConnections(
        returnNulls: Boolean?, deviceId: String?, accountId: Long, connectionAccountId: Long?,
        filter: List<ConnectionApiMap>?, keyword: String?, sortField: ConnectionApiMap?,
        descending: Boolean?, start: Int?, limit: Int?, location: Location?, latitude: Double?,
        longitude: Double?, appKey: String?
): ConnectionListResponse {
    // Insertion order is kept by the linked map, so the fourteen parameters are passed in the
    // order listed, from returnNulls through appKey.
    val params = linkedMapOf<String, Any?>().apply {
        add(name = "returnNulls", value = returnNulls)
        add(name = "deviceId", value = deviceId)
        add(name = "accountId", value = accountId)
        add(name = "connectionAccountId", value = connectionAccountId)
        // The filter list and sortField are handed over as ConnectionApiMap values; any conversion
        // to request text is left to add or the API layer.
        add(name = "filter", value = filter)
        add(name = "keyword", value = keyword)
        add(name = "sortField", value = sortField)
        add(name = "descending", value = descending)
        add(name = "start", value = start)
        add(name = "limit", value = limit)
        // Location and the separate latitude and longitude are all added, so a caller may supply
        // both; nothing here picks one over the other.
        add(name = "location", value = location)
        add(name = "latitude", value = latitude)
        add(name = "longitude", value = longitude)
        add(name = "appKey", value = appKey)
    }
    // The reply is wrapped as a ConnectionListResponse, the same type getConnectionsRequested
    // returns.
    return this.processCall(
            apiCall = this.altazo.api()
                    .connectionApi()
                    .getConnections(parameters = params),
            altazoResponseProvider = ::ConnectionListResponse
    )
}
