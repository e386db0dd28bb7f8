/*
 * Builds a request map for the connection API's addOrUpdateConnection call from a device and
 * account plus optional ids, an app key and relationship flags, and returns what processCall
 * yields for it with the WrappedConnectionResponse constructor. It runs inside
 * withContext(Dispatchers.IO), so the caller suspends while the call runs instead of blocking its
 * thread.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IConnectionClient.addOrUpdateConnection(
    deviceId: String,
    accountId: Long,
    connectionId: Long?,
    connectionAccountId: Long?,
    pendingId: Long?,
    groupId: Long?,
    appKey: String?,
    isTrusted: Boolean?,
    isBlocked: Boolean?,
    isFollowing: Boolean?,
    isContact: Boolean?,
    isPartner: Boolean?,
    ignoreFriendRequest: Boolean?,
    connectionResponse: Boolean?
): WrappedConnectionResponse = withContext(Dispatchers.IO) {
    // The map's values are typed Any, so they cannot hold null; every argument, including the
    // nullable ones, goes through add, which decides what a null becomes.
    val requestBody: MutableMap<String, Any> = mutableMapOf()
    requestBody.add("deviceId", deviceId)
    requestBody.add("accountId", accountId)
    requestBody.add("connectionId", connectionId)
    requestBody.add("connectionAccountId", connectionAccountId)
    requestBody.add("pendingId", pendingId)
    requestBody.add("groupId", groupId)
    requestBody.add("appKey", appKey)
    requestBody.add("isTrusted", isTrusted)
    requestBody.add("isBlocked", isBlocked)
    requestBody.add("isFollowing", isFollowing)
    requestBody.add("isContact", isContact)
    requestBody.add("isPartner", isPartner)
    requestBody.add("ignoreFriendRequest", ignoreFriendRequest)
    requestBody.add("connectionResponse", connectionResponse)
    processCall(altazo.api().connectionApi().addOrUpdateConnection(requestBody), ::WrappedConnectionResponse)
}
