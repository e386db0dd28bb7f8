/*
 * Updates an existing third-party attempt, found by thirdPartyAttemptId, with a new token and
 * blacklisted flag, and returns the wrapped attempt response that processCall builds on
 * Dispatchers.IO.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedThirdPartyAttemptResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IThirdPartyClient.updateAttempt(
    accountId: Long,
    thirdPartyAttemptId: Long,
    thirdPartyToken: String,
    blacklisted: Boolean
) : WrappedThirdPartyAttemptResponse = withContext(Dispatchers.IO) {
    // Unlike createAttempt, no networkUID or appKey is sent, and all four values are non-null
    // parameters.
    val arguments = mutableMapOf<String, Any?>()
    arguments.add("accountId", accountId)
    arguments.add("thirdPartyAttemptId", thirdPartyAttemptId)
    arguments.add("thirdPartyToken", thirdPartyToken)
    arguments.add("blacklisted", blacklisted)

    val apiCall = altazo.api().thirdPartyApi().updateAttempt(arguments)

    processCall(apiCall, ::WrappedThirdPartyAttemptResponse)
}
