package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Request to follow a connection.
 *
 * @param accountId                   The user's accountId
 * @param connectionAccountId         The connection's accountId
 * @param appKey                      appKey of the application
 * @param approvalNeeded              [optional] true if the follower requires approval, false if not
 */
public suspend fun IConnectionClient.followRequest(
        accountId: Long, connectionAccountId: Long, appKey: String?, approvalNeeded: Boolean?
): AltazoResponse {
    // A linkedMapOf keeps insertion order, so the parameters reach the call in the order they are
    // added here; a nullable appKey or approvalNeeded is still handed to add.
    val params = linkedMapOf<String, Any?>().apply {
        add(name = "accountId", value = accountId)
        add(name = "connectionAccountId", value = connectionAccountId)
        add(name = "appKey", value = appKey)
        add(name = "approvalNeeded", value = approvalNeeded)
    }
    // The constructor reference tells processCall to build a plain AltazoResponse from the reply
    // of followRequest.
    return this.processCall(
            apiCall = this.altazo.api()
                    .connectionApi()
                    .followRequest(parameters = params),
            altazoResponseProvider = ::AltazoResponse
    )
}
