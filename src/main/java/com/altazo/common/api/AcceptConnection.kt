/*
 * Sends an accept-connection request through the connection API. invoke puts the constructor's
 * values into a keyed map and passes it to the client's processCall along with
 * AcceptConnectionResponseFactory, which yields the AltazoResponse returned.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

internal class AcceptConnection(
    private val client: IConnectionClient,

    private val deviceId: String?,
    private val accountId: Long,
    private val friendAccountId: Long,
    private val appKey: String?,
    private val notifyFriend: Boolean?,
    private val notificationMessage: String?
) {

    /**
     * A new map is built on each call, so invoking twice sends the same keys without carrying
     * entries over from the first call.
     */
    suspend operator fun invoke(): AltazoResponse {
        return client.run {
            val queries = mutableMapOf<String, Any?>()
            add(queries, "deviceId", deviceId)
            add(queries, "accountId", accountId, )
            add(queries, "friendAccountId", friendAccountId, )
            add(queries, "appKey", appKey)
            add(queries, "notifyFriend", notifyFriend)
            add(queries, "notificationMessage", notificationMessage)
            processCall(call = altazo.api().connectionApi().acceptConnection(queries), factory = AcceptConnectionResponseFactory )
        }
    }
}
