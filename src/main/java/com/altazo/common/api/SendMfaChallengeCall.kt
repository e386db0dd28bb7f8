/*
 * Requests an MFA challenge when invoked: it puts the token, credential id, network, app key and
 * device id into a new options map and sends a sendMFAChallenge request. It then has processCall
 * build a ThirdPartyProfileResponse from MfaProfileResponseFactory.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.ThirdPartyProfileResponse

/** Sends an MFA challenge for a third-party credential. */
internal class SendMfaChallengeCall(
    private val client: IThirdPartyClient,
    private val thirdPartyToken: String?,
    private val thirdPartyCredentialId: Long?,
    private val networkUID: String?,
    private val appKey: String?,
    private val deviceId: String?
) {
    suspend operator fun invoke(): ThirdPartyProfileResponse {
        val options = mutableMapOf<String, Any?>()
        // Every parameter is nullable, so nothing in this class requires a token or credential id
        // to be supplied.
        client.add(options, "thirdPartyToken", thirdPartyToken)
        client.add(options, "thirdPartyCredentialId", thirdPartyCredentialId)
        client.add(options, "networkUID", networkUID)
        client.add(options, "appKey", appKey)
        client.add(options, "deviceId", deviceId)
        return client.processCall(client.altazo.api().thirdPartyApi().sendMFAChallenge(options), MfaProfileResponseFactory)
    }
}
