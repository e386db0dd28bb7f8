package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Allows an account associated with your Altazo application to initiate a request to the account used
 * in the requestConnection call.
 *
 * @param deviceId the device ID.
 * @param accountId the accountId sending the connection request.
 * @param friendAccountId the accountId of the account to send request to.
 * @param appKey key of app initiating connection request.
 * @param approvalNeeded indicates whether request needs approval from person receiving it.
 * @param notificationMessage text to send to device notification area.
 *
 * @return [AltazoResponse]
 */
suspend fun IConnectionClient.requestConnection(
    deviceId: String?= null,
    accountId: Long,
    friendAccountId: Long,
    appKey: String?= null,
    approvalNeeded: Boolean?= null,
    notificationMessage: String?= null
): AltazoResponse {

    val urlParams = LinkedHashMap<String, Any>().also {
        it.add("deviceId", deviceId)
        it.add("accountId", accountId)
        // accountId and friendAccountId are both non-null Long, and nothing here stops them from
        // being equal.
        it.add("friendAccountId", friendAccountId)
        it.add("appKey", appKey)
        // approvalNeeded and notificationMessage default to null rather than false or an empty
        // string, so they reach add as null when omitted.
        it.add("approvalNeeded", approvalNeeded)
        it.add("notificationMessage", notificationMessage)
    }

    val call = altazo.api().connectionApi().requestConnection(urlParams)
    return call.processCall<AltazoResponse>(::AltazoResponse)
}
