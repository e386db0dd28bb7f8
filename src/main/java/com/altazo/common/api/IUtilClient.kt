/*
 * Fetches the server time: the util API call runs on the client's dispatcher, and processCall
 * builds a ServerTimeResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ServerTimeResponse
import kotlinx.coroutines.withContext

interface IUtilClient : IClient {

    suspend fun getServerTime(): ServerTimeResponse {
        return withContext(dispatcher) {
            val call = altazo.api().utilApi().getServerTime(mutableMapOf())
            processCall(call, ::ServerTimeResponse)
        }
    }
}
