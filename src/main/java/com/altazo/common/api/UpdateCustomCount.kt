package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Updates the custom count for an album.
 *
 * @param deviceId the device Id
 * @param accountId the account id
 * @param albumId the album id
 * @param increment the amount to increment the count
 * @return the response
 */
suspend fun IAlbumClient.updateCustomCount(
    deviceId: String? = null,
    accountId: Long,
    albumId: Long,
    increment: Int? = null
): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumId", albumId)
    // increment may be null, zero or negative; no range check happens here, and the value is
    // forwarded as given.
    params.add("increment", increment)

    val call = altazo.api().albumApi().updateCustomCount(params)
    return call.processCall{AltazoResponse()}
}
