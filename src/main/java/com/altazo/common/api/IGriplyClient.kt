/*
 * Collects the create arguments into a key-value map, sends it through the griply API on the
 * client's dispatcher, and passes the reply to processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

interface IGriplyClient :IClient {
    suspend fun createGriply(
        url: String?,
        accountId: Long,
        appKey: String? = altazo.appKey,
        associatedId: Long? = null,
        associatedType: String? = null,
        Type: String? = null
    ): AltazoResponse {
        // The map building and the API call both run inside this context switch, so they happen on
        // the dispatcher that the client supplies.
        return withContext(dispatcher) {
            val json = mutableMapOf<String, Any?>()
            add(json, "url", url)
            add(json, "accountId", accountId)
            add(json, "appKey", appKey)
            add(json, "associatedId", associatedId)
            add(json, "associatedType", associatedType)
            // The key is written "Type" with a capital T, exactly as the parameter is named.
            add(json, "Type", Type)
            val response = altazo.api().griplyApi().createGriply(
                json
            )
            // processCall supplies an empty AltazoResponse as the fallback when the call yields no
            // usable result.
            processCall(response) { AltazoResponse() }
        }
    }
}
