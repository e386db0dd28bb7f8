/*
 * Creates a third-party attempt: the arguments are gathered into a map keyed by their parameter
 * names, sent through the client's third-party API, and processCall turns the call into a
 * WrappedThirdPartyAttemptResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IThirdPartyClient.createAttempt(
    accountId: Long,
    appKey: String?,
    networkUID: String,
    thirdPartyToken: String,
    blacklisted: Boolean
) : WrappedThirdPartyAttemptResponse = withContext(Dispatchers.IO) {
    val arguments = mutableMapOf<String, Any?>()
    arguments.add("accountId", accountId)
    arguments.add("appKey", appKey)
    arguments.add("networkUID", networkUID)
    arguments.add("thirdPartyToken", thirdPartyToken)
    arguments.add("blacklisted", blacklisted)

    val apiCall = altazo.api().thirdPartyApi().createAttempt(arguments)

    // As the last expression of the withContext(Dispatchers.IO) block, this value is what the
    // function returns.
    processCall(apiCall, ::WrappedThirdPartyAttemptResponse)
}
