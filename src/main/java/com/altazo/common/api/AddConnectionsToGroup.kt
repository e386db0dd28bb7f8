/*
 * Packs a device id, an account id, optional connection and connection-account id lists, an
 * optional group id and optional coordinates into a string-keyed map, then sends it through the
 * connection API's addConnectionsToGroup call on the IO dispatcher.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IConnectionClient.addConnectionsToGroup(
    deviceId: String,
    accountId: Long,
    connectionIds: List<Long>?,
    connectionAccountIds: List<Long>?,
    connectionGroupId: Long?,
    latitude: Double?,
    longitude: Double?
): AltazoResponse = withContext(Dispatchers.IO) {
    val requestBody = mutableMapOf<String, Any>()
    requestBody.add("deviceId", deviceId)
    requestBody.add("accountId", accountId)
    requestBody.add("connectionIds", connectionIds)
    requestBody.add("connectionAccountIds", connectionAccountIds)
    requestBody.add("connectionGroupId", connectionGroupId)
    requestBody.add("latitude", latitude)
    requestBody.add("longitude", longitude)
    // processCall gets the pending call plus the AltazoResponse constructor reference, and its
    // result is what this function returns.
    processCall(altazo.api().connectionApi().addConnectionsToGroup(requestBody), ::AltazoResponse)
}
