/*
 * Gathers the arguments for adding connections to an album into a parameter map and passes it to
 * the album API's addConnectionsToAlbum call. It returns whatever processCall produces from that
 * call when given the AltazoResponse constructor.
 */
package com.altazo.common.api

import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.responses.AltazoResponse

suspend fun IAlbumClient.addConnectionsToAlbum(
    deviceId: String?,
    accountId: Long,
    albumId: Long,
    read: Boolean? = null,
    write: Boolean? = null,
    delete: Boolean? = null,
    add: Boolean? = null,
    connections: List<Long>? = null,
    connectionGroups: List<Long>? = null,
    includeFriendGroup: Boolean? = null
): AltazoResponse {
    // Each argument goes to add under a key spelled like its parameter, null ones included, and
    // the whole map is then handed to the album API in one call.
    val params: MutableMap<String, Any?> = mutableMapOf()

    params.add("deviceId", deviceId)
    params.add("accountId", accountId)
    params.add("albumId", albumId)
    params.add("read", read)
    params.add("write", write)
    params.add("delete", delete)
    params.add("add", add)
    params.add("connections", connections)
    params.add("connectionGroups", connectionGroups)
    params.add("includeFriendGroup", includeFriendGroup)

    val altazoCall: AltazoApiCall<AltazoResponse> = altazo.api().albumApi().addConnectionsToAlbum(params)

    return processCall(altazoCall, ::AltazoResponse)
}
