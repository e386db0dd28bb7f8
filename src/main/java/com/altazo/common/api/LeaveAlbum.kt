package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Causes to leave an album
 *
 * @param deviceId      Id of the client device
 * @param accountId     Id of the account associated with current device
 * @param albumId       Id of the album
 */
internal suspend fun IAlbumClient.leaveAlbumResponse(
    deviceId: DeviceId,
    accountId: AccountId,
    albumId: AlbumId
): AltazoResponse {
    val params = mutableMapOf<String, Any?>()

    params.add(key = "deviceId", value = deviceId)
    params.add(key = "accountId", value = accountId)
    params.add(key = "albumId", value = albumId)

    // Same three keys as removeAlbum, but the call goes to leaveAlbum.
    return processCall(altazo.api().albumApi().leaveAlbum(params), LeaveAlbumResponseFactory)
}
