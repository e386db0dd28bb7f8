/*
 * Calls the connection API's followRemove endpoint. invoke puts accountId, connectionAccountId and
 * appKey into a new keyed map on each call and passes it to the client's processCall with
 * FollowRemoveResponseFactory, returning an AltazoResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

internal class FollowRemove(
    private val client: IConnectionClient,

    private val accountId: Long,
    private val connectionAccountId: Long,
    private val appKey: String?
) {

    suspend operator fun invoke(): AltazoResponse {
        return client.run {
            val queries = mutableMapOf<String, Any?>()
            add(queries, "accountId", accountId, )
            add(queries, "connectionAccountId", connectionAccountId, )
            add(queries, "appKey", appKey)
            processCall(call = altazo.api().connectionApi().followRemove(queries), factory = FollowRemoveResponseFactory )
        }
    }
}
