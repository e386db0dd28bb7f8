/*
 * Calls the connection API's addSubGroups endpoint. invoke gathers the flags, ids, subgroup list
 * and position values into a keyed map and hands it to the client's processCall with
 * AddSubGroupsResponseFactory, returning a ConnectionGroupResponse.
 */
package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.responses.ConnectionGroupResponse

internal class AddSubGroups(
    private val client: IConnectionClient,

    private val returnNulls: Boolean?,
    private val deviceId: String?,
    private val accountId: Long,
    private val groupId: Long,
    private val subGroupIds: List<Long>?,
    private val location: Location?,
    private val latitude: Double?,
    private val longitude: Double?
) {

    suspend operator fun invoke(): ConnectionGroupResponse {
        return client.run {
            val queries = mutableMapOf<String, Any?>()
            add(queries, "returnNulls", returnNulls)
            add(queries, "deviceId", deviceId)
            add(queries, "accountId", accountId, )
            add(queries, "groupId", groupId, )
            add(queries, "subGroupIds", subGroupIds)
            // Both a Location object and separate latitude and longitude are added, each under its
            // own key; nothing here chooses between them.
            add(queries, "location", location)
            add(queries, "latitude", latitude)
            add(queries, "longitude", longitude)
            processCall(call = altazo.api().connectionApi().addSubGroups(queries), factory = AddSubGroupsResponseFactory )
        }
    }
}
