/*
 * Fetches one attempt when invoked: it puts accountId and thirdPartyAttemptId into a new options
 * map through the client, sends a getAttempt request, and has processCall build the result from
 * WrappedAttemptResponseFactory.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

/** Fetches a single third-party attempt by account id and attempt id. */
internal class GetAttemptCall(
    private val client: IThirdPartyClient,
    private val accountId: Long,
    private val thirdPartyAttemptId: Long
) {
    suspend operator fun invoke(): WrappedThirdPartyAttemptResponse {
        val options = mutableMapOf<String, Any?>()
        client.add(options, "accountId", accountId)
        client.add(options, "thirdPartyAttemptId", thirdPartyAttemptId)
        return client.processCall(client.altazo.api().thirdPartyApi().getAttempt(options), WrappedAttemptResponseFactory)
    }
}
