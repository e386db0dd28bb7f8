package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Change settings for whether one should see the notifications on an album.
 *
 * @param deviceId the device Id
 * @param accountId the account Id
 * @param albumId the album id
 * @param blocked whether the user blocks this album
 * @param notifications whether the user sees notifications for the album
 */
suspend fun IAlbumClient.updateAlbumNotifications(
    deviceId: String? = null,
    accountId: Long,
    albumId: Long,
    blocked: Boolean? = null,
    notifications: Boolean? = false
):AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumId", albumId)
    params.add("blocked", blocked)
    // notifications defaults to false, not null, so a call that sets only blocked still passes
    // notifications = false along with it.
    params.add("notifications", notifications)

    val call = altazo.api().albumApi().updateAlbumNotifications(params)
    return call.processCall{AltazoResponse()}
}
