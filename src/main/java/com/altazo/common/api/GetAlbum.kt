package com.altazo.common.api

import com.altazo.sdk.responses.AlbumFullResponse

/**
 * Retrieves an album with previews of its assets, likes, notes, connections and audience,
 * including liked, rating and favorited information.
 *
 * @param deviceId              Id of the client device
 * @param accountId             Id of the account associated with the device
 * @param albumId               Id of the album
 * @param likePreviewSize       Number of likes to be fetched for a given asset
 * @param assetPreviewSize      Number of assets to be fetched for a given album
 * @param notePreviewSize       Number of notes to be fetched for a given asset
 * @param connectionPreviewSize Number of connections to be fetched
 * @param audiencePreviewSize   Number of audience to be fetched
 */
internal suspend fun IAlbumClient.getAlbumResponse(
    deviceId: DeviceId,
    accountId: AccountId,
    albumId: AlbumId,
    likePreviewSize: Int?,
    assetPreviewSize: Int?,
    notePreviewSize: Int?,
    connectionPreviewSize: Int?,
    audiencePreviewSize: Int?
): AlbumFullResponse {
    // Same key order as the other album calls: device, account and album first, then the
    // call-specific values.
    val params = mutableMapOf<String, Any?>()

    params.add(key = "deviceId", value = deviceId)
    params.add(key = "accountId", value = accountId)
    params.add(key = "albumId", value = albumId)
    // The preview sizes are nullable and go to add unchanged, so a null size is handled the same
    // way as any other null value.
    params.add(key = "likePreviewSize", value = likePreviewSize)
    params.add(key = "assetPreviewSize", value = assetPreviewSize)
    params.add(key = "notePreviewSize", value = notePreviewSize)
    params.add(key = "connectionPreviewSize", value = connectionPreviewSize)
    params.add(key = "audiencePreviewSize", value = audiencePreviewSize)
    // These three flags are always sent as true, so callers cannot switch off liked, rating or
    // favorited data.
    params.add(key = "includeLiked", value = true)
    params.add(key = "includeRating", value = true)
    params.add(key = "includeFavorited", value = true)

    return processCall(altazo.api().albumApi().getAlbum(params), GetAlbumResponseFactory)
}
