package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Removes connection of other members and/or a connection group from an album.
 *
 * @param deviceId              Id of the client device
 * @param accountId             Id of the account associated with current device
 * @param albumId               Id of the album
 * @param connections           List of member (connection) ids
 * @param connectionGroups      List of connection group ids
 * @param removeFriendGroup     Flag to describe if friend group of connections shall be removed as well.
 */
internal suspend fun IAlbumClient.removeConnectionsFromAlbumResponse(
    deviceId: DeviceId,
    accountId: AccountId,
    albumId: AlbumId,
    connections: List<ConnectionId>?,
    connectionGroups: List<AccountId>?,
    removeFriendGroup: Boolean?
): AltazoResponse {
    val params = mutableMapOf<String, Any?>()

    params.add(key = "deviceId", value = deviceId)
    params.add(key = "accountId", value = accountId)
    params.add(key = "albumId", value = albumId)
    // Connections, connectionGroups and removeFriendGroup are all nullable, so any of them may be
    // absent. Connection groups are typed as AccountId values.
    params.add(key = "connections", value = connections)
    params.add(key = "connectionGroups", value = connectionGroups)
    params.add(key = "removeFriendGroup", value = removeFriendGroup)

    // The lists go into the map as List objects and are not joined into a string here.
    return processCall(
        altazo.api().albumApi().removeConnectionsFromAlbum(params),
        RemoveConnectionsFromAlbumResponseFactory
    )
}
