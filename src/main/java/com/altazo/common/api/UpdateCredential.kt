/*
 * Updates a third-party credential by sending its nine parameters as a named argument map to the
 * third-party API's updateCredential. processCall then turns that call into a ProfileResponse on
 * Dispatchers.IO.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ProfileResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IThirdPartyClient.updateCredential(
    deviceId: String?,
    networkUID: String,
    thirdPartyId: String,
    thirdPartyName: String?,
    thirdPartyToken: String?,
    appKey: String?,
    responseFilters: List<ProfileFilters>?,
    metaData: String?,
    thirdPartyRefreshToken: String?
) : ProfileResponse = withContext(Dispatchers.IO)
{
    // Only networkUID and thirdPartyId are non-null, no accountId is passed, and the result is a
    // ProfileResponse rather than the ThirdPartyProfileResponse that createCredential returns.
    val arguments = mutableMapOf<String, Any?>()
    arguments.add("deviceId", deviceId)
    arguments.add("networkUID", networkUID)
    arguments.add("thirdPartyId", thirdPartyId)
    arguments.add("thirdPartyName", thirdPartyName)
    arguments.add("thirdPartyToken", thirdPartyToken)
    arguments.add("appKey", appKey)
    arguments.add("responseFilters", responseFilters)
    arguments.add("metaData", metaData)
    arguments.add("thirdPartyRefreshToken", thirdPartyRefreshToken)

    val apiCall = altazo.api().thirdPartyApi().updateCredential(arguments)

    processCall(apiCall, ::ProfileResponse)
}
