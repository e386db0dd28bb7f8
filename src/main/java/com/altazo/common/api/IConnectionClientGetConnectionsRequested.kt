package com.altazo.common.api

import com.altazo.sdk.responses.ConnectionListResponse

/**
 * Returns a list of connection requests (external altazo users)
 *
 * @param deviceId The device id of the device
 * @param accountId The accountId of the current user
 * @param appKey The appKey of the requested application
 */
public suspend fun IConnectionClient.getConnectionsRequested(deviceId: String?, accountId: Long, appKey: String?): ConnectionListResponse {
    // Only deviceId, appKey and the required accountId are sent, in this order.
    val params = linkedMapOf<String, Any?>().apply {
        add(name = "deviceId", value = deviceId)
        add(name = "accountId", value = accountId)
        add(name = "appKey", value = appKey)
    }
    // The reply is wrapped as a ConnectionListResponse, the same type getConnections returns.
    return this.processCall(apiCall = this.altazo.api().connectionApi().getConnectionsRequested(parameters = params), altazoResponseProvider = ::ConnectionListResponse)
}
