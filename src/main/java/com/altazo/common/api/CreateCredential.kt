/*
 * Creates a third-party credential and returns the profile. Each of the sixteen parameters may be
 * null, and each is put into one argument map under its own name. The map is passed to the
 * third-party API's createCredential, and processCall turns that call into a
 * ThirdPartyProfileResponse on Dispatchers.IO.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ThirdPartyProfileResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IThirdPartyClient.createCredential(
    accountId: Long?,
    deviceId: String?,
    sessionId: String?,
    thirdPartyId: String?,
    thirdPartyName: String?,
    thirdPartyToken: String?,
    networkUID: String?,
    appKey: String?,
    emailAddress: String?,
    signinOnlyMode: Boolean?,
    responseFilters: List<ProfileFilters>?,
    location: Location?,
    latitude: Double?,
    longitude: Double?,
    metaData: String?,
    thirdPartyRefreshToken: String?
) : ThirdPartyProfileResponse = withContext(Dispatchers.IO) {

    // mutableMapOf keeps insertion order, so the entries follow the order of the add calls below,
    // and each key is added once.
    val arguments = mutableMapOf<String, Any?>()
    arguments.add("accountId", accountId)
    arguments.add("deviceId", deviceId)
    arguments.add("sessionId", sessionId)
    arguments.add("thirdPartyId", thirdPartyId)
    arguments.add("thirdPartyName", thirdPartyName)
    arguments.add("thirdPartyToken", thirdPartyToken)
    arguments.add("networkUID", networkUID)
    arguments.add("appKey", appKey)
    arguments.add("emailAddress", emailAddress)
    arguments.add("signinOnlyMode", signinOnlyMode)
    arguments.add("responseFilters", responseFilters)
    // The Location object and the separate latitude and longitude are added independently; nothing
    // here checks that they agree or chooses one over the other.
    arguments.add("location", location)
    arguments.add("latitude", latitude)
    arguments.add("longitude", longitude)
    arguments.add("metaData", metaData)
    arguments.add("thirdPartyRefreshToken", thirdPartyRefreshToken)

    val apiCall = altazo.api().thirdPartyApi().createCredential(arguments)

    processCall(apiCall, ::ThirdPartyProfileResponse)
}
