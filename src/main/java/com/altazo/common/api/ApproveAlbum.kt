package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Approve an album.
 *
 * @param deviceId the device Id
 * @param accountId the account Id
 * @param albumId the album id
 */
suspend fun IAlbumClient.approveAlbum(
    deviceId: String? = null,
    accountId: Long,
    albumId: Long
):AltazoResponse {
    // Only identifiers are sent. accountId and albumId are non-null, so every call names one
    // account and one album.
    val params = mutableMapOf<String, Any?>()
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumId", albumId)

    val call = altazo.api().albumApi().approveAlbum(params)
    return call.processCall{AltazoResponse()}
}
