/*
 * Fetches a credential profile when invoked: it puts fourteen account, device, session, token,
 * filter and location values into a new options map through the client. It then sends a
 * getCredential request and has processCall build a ThirdPartyProfileResponse from
 * ProfileResponseFactory. Each invoke starts from its own map, so an instance can be invoked again
 * without state carrying over between calls.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ThirdPartyProfileResponse

/** Fetches (or creates) the third-party credential profile for the given options. */
internal class GetCredentialCall(
    private val client: IThirdPartyClient,
    private val accountId: Long?,
    private val deviceId: String?,
    private val sessionId: String?,
    private val thirdPartyCredentialId: Long?,
    private val thirdPartyToken: String?,
    private val thirdPartySecret: String?,
    private val createNewAccount: Boolean?,
    private val networkUID: String?,
    private val appKey: String?,
    private val responseFilters: List<ProfileFilters>?,
    private val location: Location?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val referralAccountId: Long?
) {
    suspend operator fun invoke(): ThirdPartyProfileResponse {
        // The values are typed Any? so that one map can hold longs, strings, booleans, the filter
        // list and the Location object side by side.
        val options = mutableMapOf<String, Any?>()
        client.add(options, "accountId", accountId)
        client.add(options, "deviceId", deviceId)
        client.add(options, "sessionId", sessionId)
        client.add(options, "thirdPartyCredentialId", thirdPartyCredentialId)
        client.add(options, "thirdPartyToken", thirdPartyToken)
        client.add(options, "thirdPartySecret", thirdPartySecret)
        client.add(options, "createNewAccount", createNewAccount)
        client.add(options, "networkUID", networkUID)
        client.add(options, "appKey", appKey)
        client.add(options, "responseFilters", responseFilters)
        // The Location and the separate latitude and longitude are all forwarded as given, and
        // this class does not reconcile them.
        client.add(options, "location", location)
        client.add(options, "latitude", latitude)
        client.add(options, "longitude", longitude)
        client.add(options, "referralAccountId", referralAccountId)
        // The key strings above must match what getCredential reads from options, and the compiler
        // cannot catch a misspelt key.
        return client.processCall(client.altazo.api().thirdPartyApi().getCredential(options), ProfileResponseFactory)
    }
}
