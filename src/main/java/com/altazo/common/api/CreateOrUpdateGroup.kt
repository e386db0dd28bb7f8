/*
 * Calls the connection API's createOrUpdateGroup endpoint. invoke loads every constructor value
 * into a keyed map, from ids and text fields to visibility flags and position, and passes it to
 * the client's processCall with CreateOrUpdateGroupResponseFactory, which supplies the
 * ConnectionGroupResponse that is returned.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.responses.ConnectionGroupResponse

internal class CreateOrUpdateGroup(
    private val client: IConnectionClient,

    private val deviceId: String?,
    private val accountId: Long,
    private val returnNulls: Boolean?,
    private val name: String?,
    private val groupId: Long?,
    private val assetId: Long?,
    private val connections: List<Long>?,
    private val description: String?,
    private val metaData: String?,
    private val canViewProfileInfo: Boolean?,
    private val canViewGameInfo: Boolean?,
    private val canViewFriendInfo: Boolean?,
    private val active: Boolean?,
    private val location: Location?,
    private val latitude: Double?,
    private val longitude: Double?
) {

    suspend operator fun invoke(): ConnectionGroupResponse {
        // client.run makes the IConnectionClient the receiver, so add, altazo and processCall
        // inside this block resolve against it.
        return client.run {
            // mutableMapOf keeps insertion order, so entries sit in the same order as the add
            // calls below.
            val queries = mutableMapOf<String, Any?>()
            add(queries, "deviceId", deviceId)
            add(queries, "accountId", accountId, )
            add(queries, "returnNulls", returnNulls)
            add(queries, "name", name)
            // accountId is the only non-null Long passed in; every other value, groupId included,
            // may be null when handed to add.
            add(queries, "groupId", groupId)
            add(queries, "assetId", assetId)
            add(queries, "connections", connections)
            add(queries, "description", description)
            add(queries, "metaData", metaData)
            add(queries, "canViewProfileInfo", canViewProfileInfo)
            add(queries, "canViewGameInfo", canViewGameInfo)
            add(queries, "canViewFriendInfo", canViewFriendInfo)
            add(queries, "active", active)
            add(queries, "location", location)
            add(queries, "latitude", latitude)
            add(queries, "longitude", longitude)
            processCall(call = altazo.api().connectionApi().createOrUpdateGroup(queries), factory = CreateOrUpdateGroupResponseFactory )
        }
    }
}
