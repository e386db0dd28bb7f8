package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.responses.ConnectionGroupResponse

/**
 * Returns the details of a connection group.
 *
 * @param deviceId [optional] the deviceId of the user's device
 * @param accountId The user's altazo accountId
 * @param groupId The connection's group id
 * @param combineConnections Whether connections should be combined
 * @param location The current location, if any
 * @param latitude The current latitude, if any
 * @param longitude The current longitude, if any
 */
public suspend fun IConnectionClient.getGroupDetails(
        deviceId: String?, accountId: Long, groupId: Long?, combineConnections: Boolean?,
        location: Location?, latitude: Double?, longitude: Double?
): ConnectionGroupResponse {
    // Only accountId is non-null in the signature; groupId is nullable and is added as given.
    val params = linkedMapOf<String, Any?>().apply {
        add(name = "deviceId", value = deviceId)
        add(name = "accountId", value = accountId)
        add(name = "groupId", value = groupId)
        add(name = "combineConnections", value = combineConnections)
        // Location is added next to latitude and longitude, with no check that they agree or that
        // only one is set.
        add(name = "location", value = location)
        add(name = "latitude", value = latitude)
        add(name = "longitude", value = longitude)
    }
    // The reply is built through the ConnectionGroupResponse constructor reference.
    return this.processCall(
            apiCall = this.altazo.api()
                    .connectionApi()
                    .getGroupDetails(parameters = params),
            altazoResponseProvider = ::ConnectionGroupResponse
    )
}
