/*
 * Fetches a user's connection groups. The arguments go into an insertion-ordered map under fixed
 * names, that map goes to the connection API's getGroups call, and processCall turns the reply
 * into a ConnectionInfoResponse.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ConnectionInfoResponse

public suspend fun IConnectionClient.getGroups(
        returnNulls: Boolean?, deviceId: String?, accountId: Long, connectionAccountEmail: String?,
        connectionAccountId: Long?, responseFilters: List<ProfileFilters>?, location: Location?,
        latitude: Double?, longitude: Double?
): ConnectionInfoResponse {
    // linkedMapOf keeps entries in the order they are added, so the API receives the parameters in
    // this order.
    val params = linkedMapOf<String, Any?>().apply {
        add(name = "returnNulls", value = returnNulls)
        add(name = "deviceId", value = deviceId)
        add(name = "accountId", value = accountId)
        add(name = "connectionAccountEmail", value = connectionAccountEmail)
        add(name = "connectionAccountId", value = connectionAccountId)
        add(name = "responseFilters", value = responseFilters)
        add(name = "location", value = location)
        add(name = "latitude", value = latitude)
        add(name = "longitude", value = longitude)
    }

    // The ConnectionInfoResponse constructor reference sets the type that processCall builds and
    // returns.
    return this.processCall(
            apiCall = this.altazo.api()
                    .connectionApi()
                    .getGroups(parameters = params),
            altazoResponseProvider = ::ConnectionInfoResponse
    )
}
