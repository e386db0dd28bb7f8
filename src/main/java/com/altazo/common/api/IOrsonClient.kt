/*
 * Builds a parameter map from an account id and optional data, passes it to the orson API's
 * instant-episode call on the client's dispatcher, and returns processCall's result.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.OrsonEpisodeResponse
import com.altazo.sdk.responses.WrappedResponse
import kotlinx.coroutines.withContext

/**
 * Client for the {@code orson} API paths.
 *
 */
interface IOrsonClient : IClient {

    suspend fun createInstantEpisode(
        accountId: Long,
        data: String?
    ): WrappedResponse<OrsonEpisodeResponse> = withContext(dispatcher) {
        val params = mutableMapOf<String, Any>()
        add(params, "accountId", accountId)
        add(params, "data", data)

        val call = altazo.api().orsonApi().createInstantEpisode(params)
        // The lambda gives processCall a new, empty WrappedResponse.
        processCall(call) { WrappedResponse<OrsonEpisodeResponse>() }
    }

}
