package com.altazo.common.api

import com.altazo.sdk.enums.Visibility
import com.altazo.sdk.responses.AltazoResponse

/**
 * album batch update
 *
 * @param deviceId the device Id
 * @param accountId the account id
 * @param albumTypes - list of album types
 * @param visibility - the visibility to set
 */
suspend fun IAlbumClient.albumBatchUpdate(
    deviceId: String? = null,
    accountId: Long,
    albumTypes: List<String>? = null,
    visibility: Visibility? = null
):AltazoResponse {
    // No albumId is sent, so the update targets albums by type. albumTypes and visibility are both
    // optional, and nothing here requires either to be set.
    val params = mutableMapOf<String, Any?>()
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumTypes", albumTypes)
    params.add("visibility", visibility)

    val call = altazo.api().albumApi().albumBatchUpdate(params)
    return call.processCall{AltazoResponse()}
}
