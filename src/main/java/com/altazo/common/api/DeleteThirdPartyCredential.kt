/*
 * Adds to IThirdPartyClient a suspending deletion of a third-party credential: the four
 * identifiers go into an options map, the third-party API receives it, and processCall turns the
 * result into the returned AltazoResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

suspend fun IThirdPartyClient.deleteThirdPartyCredential(
    accountId: Long,
    networkUID: String,
    thirdPartyId: String,
    appKey: String?
    ): AltazoResponse {
    return withContext(dispatcher) {
        val options = mutableMapOf<String, Any?>()
        add(options, "accountId", accountId)
        add(options, "networkUID", networkUID)
        add(options, "thirdPartyId", thirdPartyId)
        add(options, "appKey", appKey)
        val result = altazo.api().thirdPartyApi().deleteCredential(options)
        processCall(result) { AltazoResponse() }
    }
}
