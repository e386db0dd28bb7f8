package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Removes an album.
 *
 * @param deviceId      Id of the client device
 * @param accountId     Id of the account associated with current device
 * @param albumId       Id of the album
 */
internal suspend fun IAlbumClient.removeAlbumResponse(
    deviceId: DeviceId,
    accountId: AccountId,
    albumId: AlbumId
): AltazoResponse {
    // Values stay nullable here, so each add call decides how a null is handled.
    val params = mutableMapOf<String, Any?>()

    params.add(key = "deviceId", value = deviceId)
    params.add(key = "accountId", value = accountId)
    params.add(key = "albumId", value = albumId)

    // The params map goes to removeAlbum and this factory supplies the response type to build.
    return processCall(altazo.api().albumApi().removeAlbum(params), RemoveAlbumResponseFactory)
}
