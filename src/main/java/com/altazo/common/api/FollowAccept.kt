/*
 * Calls the connection API's followAccept endpoint. invoke puts accountId, connectionAccountId and
 * appKey into a fresh keyed map and passes it to the client's processCall with
 * FollowAcceptResponseFactory, returning an AltazoResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

internal class FollowAccept(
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
            processCall(call = altazo.api().connectionApi().followAccept(queries), factory = FollowAcceptResponseFactory )
        }
    }
}
