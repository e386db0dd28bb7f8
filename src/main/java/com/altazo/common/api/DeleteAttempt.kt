package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The result is wrapped as the base AltazoResponse, not an attempt response. The call runs on
 * Dispatchers.IO like the others.
 */
suspend fun IThirdPartyClient.deleteAttempt(
    accountId: Long,
    thirdPartyAttemptId: Long
) : AltazoResponse = withContext(Dispatchers.IO)
{
    val arguments = mutableMapOf<String, Any?>()
    arguments.add("accountId", accountId)
    arguments.add("thirdPartyAttemptId", thirdPartyAttemptId)

    val apiCall = altazo.api().thirdPartyApi().deleteAttempt(arguments)

    processCall(apiCall, ::AltazoResponse)
}
