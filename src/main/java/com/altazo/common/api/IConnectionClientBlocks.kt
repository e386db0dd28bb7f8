package com.altazo.common.api

import android.location.Location
import com.altazo.common.api.addConnectionToGroup as addConnectionToGroupExtension
import com.altazo.common.api.addConnectionsToGroup as addConnectionsToGroupExtension
import com.altazo.common.api.addOrUpdateConnection as addOrUpdateConnectionExtension
import com.altazo.common.api.followRequest as followRequestExtension
import com.altazo.common.api.getConnections as getConnectionsExtension
import com.altazo.common.api.getConnectionsRequested as getConnectionsRequestedExtension
import com.altazo.common.api.getGroupDetails as getGroupDetailsExtension
import com.altazo.common.api.getGroups as getGroupsExtension
import com.altazo.common.api.removeGroup as removeGroupExtension
import com.altazo.common.api.removeSubGroups as removeSubGroupsExtension
import com.altazo.common.api.requestConnection as requestConnectionExtension
import com.altazo.common.api.searchConnections as searchConnectionsExtension
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ConnectionGroupResponse
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The block functions behind the members of IConnectionClient: each passes the member's arguments on, in the
// same order, to the call that builds and sends the request.

internal suspend fun addConnectionToGroupBlock(client: IConnectionClient, deviceId: String, accountId: Long, returnNulls: Boolean?, connectionId: Long?, connectionAccountId: Long?, pendingId: Long?, groupId: Long?, location: Location?, latitude: Double?, longitude: Double?): AltazoResponse =
    client.addConnectionToGroupExtension(deviceId = deviceId, accountId = accountId, returnNulls = returnNulls, connectionId = connectionId, connectionAccountId = connectionAccountId, pendingId = pendingId, groupId = groupId, location = location, latitude = latitude, longitude = longitude)

internal suspend fun addConnectionsToGroupBlock(client: IConnectionClient, deviceId: String, accountId: Long, connectionIds: List<Long>?, connectionAccountIds: List<Long>?, connectionGroupId: Long?, latitude: Double?, longitude: Double?): AltazoResponse =
    client.addConnectionsToGroupExtension(deviceId = deviceId, accountId = accountId, connectionIds = connectionIds, connectionAccountIds = connectionAccountIds, connectionGroupId = connectionGroupId, latitude = latitude, longitude = longitude)

internal suspend fun addOrUpdateConnectionBlock(client: IConnectionClient, deviceId: String, accountId: Long, connectionId: Long?, connectionAccountId: Long?, pendingId: Long?, groupId: Long?, appKey: String, isTrusted: Boolean?, isBlocked: Boolean?, isFollowing: Boolean?, isContact: Boolean?, isPartner: Boolean?, ignoreFriendRequest: Boolean?, connectionResponse: Boolean?): WrappedConnectionResponse =
    client.addOrUpdateConnectionExtension(deviceId = deviceId, accountId = accountId, connectionId = connectionId, connectionAccountId = connectionAccountId, pendingId = pendingId, groupId = groupId, appKey = appKey, isTrusted = isTrusted, isBlocked = isBlocked, isFollowing = isFollowing, isContact = isContact, isPartner = isPartner, ignoreFriendRequest = ignoreFriendRequest, connectionResponse = connectionResponse)

internal suspend fun followRequestBlock(client: IConnectionClient, accountId: Long, connectionAccountId: Long, appKey: String, approvalNeeded: Boolean?): AltazoResponse =
    client.followRequestExtension(accountId = accountId, connectionAccountId = connectionAccountId, appKey = appKey, approvalNeeded = approvalNeeded)

internal suspend fun getConnectionsBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, connectionAccountId: Long?, filter: List<ConnectionApiMap>?, keyword: String?, sortField: ConnectionApiMap?, descending: Boolean?, start: Int?, limit: Int?, location: Location?, latitude: Double?, longitude: Double?, appKey: String): ConnectionListResponse =
    client.getConnectionsExtension(returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, connectionAccountId = connectionAccountId, filter = filter, keyword = keyword, sortField = sortField, descending = descending, start = start, limit = limit, location = location, latitude = latitude, longitude = longitude, appKey = appKey)

internal suspend fun getConnectionsRequestedBlock(client: IConnectionClient, deviceId: String, accountId: Long, appKey: String): ConnectionListResponse =
    client.getConnectionsRequestedExtension(deviceId = deviceId, accountId = accountId, appKey = appKey)

internal suspend fun getGroupDetailsBlock(client: IConnectionClient, deviceId: String, accountId: Long, groupId: Long?, combineConnections: Boolean?, location: Location?, latitude: Double?, longitude: Double?): ConnectionGroupResponse =
    client.getGroupDetailsExtension(deviceId = deviceId, accountId = accountId, groupId = groupId, combineConnections = combineConnections, location = location, latitude = latitude, longitude = longitude)

internal suspend fun getGroupsBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, connectionAccountEmail: String?, connectionAccountId: Long?, responseFilters: List<ProfileFilters>?, location: Location?, latitude: Double?, longitude: Double?): ConnectionInfoResponse =
    client.getGroupsExtension(returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, connectionAccountEmail = connectionAccountEmail, connectionAccountId = connectionAccountId, responseFilters = responseFilters, location = location, latitude = latitude, longitude = longitude)

internal suspend fun removeGroupBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, groupId: Long, location: Location?, latitude: Double?, longitude: Double?): AltazoResponse =
    client.removeGroupExtension(returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, groupId = groupId, location = location, latitude = latitude, longitude = longitude)

internal suspend fun removeSubGroupsBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, groupId: Long, subGroupIds: List<Long>, location: Location?, latitude: Double?, longitude: Double?): ConnectionGroupResponse =
    client.removeSubGroupsExtension(returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, groupId = groupId, subGroupIds = subGroupIds, location = location, latitude = latitude, longitude = longitude)

internal suspend fun requestConnectionBlock(client: IConnectionClient, deviceId: String, accountId: Long, friendAccountId: Long, appKey: String, approvalNeeded: Boolean?, notificationMessage: String?): AltazoResponse =
    client.requestConnectionExtension(deviceId = deviceId, accountId = accountId, friendAccountId = friendAccountId, appKey = appKey, approvalNeeded = approvalNeeded, notificationMessage = notificationMessage)

internal suspend fun searchConnectionsBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, keyword: String?, location: Location?, latitude: Double?, longitude: Double?, appKey: String, start: Int?, limit: Int?, sortField: String?, descending: Boolean?, hasLocation: Boolean?): ConnectionListResponse =
    client.searchConnectionsExtension(returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, keyword = keyword, location = location, latitude = latitude, longitude = longitude, appKey = appKey, start = start, limit = limit, sortField = sortField, descending = descending, hasLocation = hasLocation)

internal suspend fun acceptConnectionBlock(client: IConnectionClient, deviceId: String, accountId: Long, friendAccountId: Long, appKey: String, notifyFriend: Boolean?, notificationMessage: String?): AltazoResponse =
    AcceptConnection(client = client, deviceId = deviceId, accountId = accountId, friendAccountId = friendAccountId, appKey = appKey, notifyFriend = notifyFriend, notificationMessage = notificationMessage)()

internal suspend fun rejectConnectionBlock(client: IConnectionClient, deviceId: String, accountId: Long, friendAccountId: Long, appKey: String, notifyFriend: Boolean?, notificationMessage: String?): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "friendAccountId", friendAccountId)
    client.add(params, "appKey", appKey)
    client.add(params, "notifyFriend", notifyFriend)
    client.add(params, "notificationMessage", notificationMessage)
    return client.processCall(client.altazo.api().connectionApi().rejectConnection(params), { AltazoResponse() })
}

internal suspend fun removeConnectionBlock(client: IConnectionClient, deviceId: String, accountId: Long, friendAccountId: Long, notifyFriend: Boolean?, removeFromGroups: Boolean?): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "friendAccountId", friendAccountId)
    client.add(params, "notifyFriend", notifyFriend)
    client.add(params, "removeFromGroups", removeFromGroups)
    return client.processCall(client.altazo.api().connectionApi().removeConnection(params), { AltazoResponse() })
}

internal suspend fun createOrUpdateGroupBlock(client: IConnectionClient, deviceId: String, accountId: Long, returnNulls: Boolean?, name: String?, groupId: Long?, assetId: Long?, connections: List<Long>?, description: String?, metaData: String?, canViewProfileInfo: Boolean?, canViewGameInfo: Boolean?, canViewFriendInfo: Boolean?, active: Boolean?, location: Location?, latitude: Double?, longitude: Double?): ConnectionGroupResponse =
    CreateOrUpdateGroup(client = client, deviceId = deviceId, accountId = accountId, returnNulls = returnNulls, name = name, groupId = groupId, assetId = assetId, connections = connections, description = description, metaData = metaData, canViewProfileInfo = canViewProfileInfo, canViewGameInfo = canViewGameInfo, canViewFriendInfo = canViewFriendInfo, active = active, location = location, latitude = latitude, longitude = longitude)()

internal suspend fun removeConnectionFromGroupBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, connectionId: Long?, connectionAccountId: Long?, pendingId: Long?, groupId: Long?, location: Location?, latitude: Double?, longitude: Double?): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "returnNulls", returnNulls)
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "connectionId", connectionId)
    client.add(params, "connectionAccountId", connectionAccountId)
    client.add(params, "pendingId", pendingId)
    client.add(params, "groupId", groupId)
    client.add(params, "location", location)
    client.add(params, "latitude", latitude)
    client.add(params, "longitude", longitude)
    return client.processCall(client.altazo.api().connectionApi().removeConnectionFromGroup(params), { AltazoResponse() })
}

internal suspend fun removeConnectionsFromGroupBlock(client: IConnectionClient, deviceId: String, accountId: Long, connectionIds: List<Long>?, connectionAccountIds: List<Long>?, location: Location?, latitude: Double?, longitude: Double?): AltazoResponse {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "connectionIds", connectionIds)
    client.add(params, "connectionAccountIds", connectionAccountIds)
    client.add(params, "location", location)
    client.add(params, "latitude", latitude)
    client.add(params, "longitude", longitude)
    return client.processCall(client.altazo.api().connectionApi().removeConnectionsFromGroup(params), { AltazoResponse() })
}

internal suspend fun performGroupSearchBlock(client: IConnectionClient, deviceId: String, accountId: Long, location: Location?, latitude: Double?, longitude: Double?, keyword: String?, sortField: ConnectionGroupApiMap?, descending: Boolean?, activeOnly: Boolean?, start: Int?, limit: Int?): ConnectionGroupSearchResponse {
    val params = mutableMapOf<String, Any?>()
    client.add(params, "deviceId", deviceId)
    client.add(params, "accountId", accountId)
    client.add(params, "location", location)
    client.add(params, "latitude", latitude)
    client.add(params, "longitude", longitude)
    client.add(params, "keyword", keyword)
    client.add(params, "sortField", sortField)
    client.add(params, "descending", descending)
    client.add(params, "activeOnly", activeOnly)
    client.add(params, "start", start)
    client.add(params, "limit", limit)
    return client.processCall(client.altazo.api().connectionApi().performGroupSearch(params), { ConnectionGroupSearchResponse() })
}

internal suspend fun addSubGroupsBlock(client: IConnectionClient, returnNulls: Boolean?, deviceId: String, accountId: Long, groupId: Long, subGroupIds: List<Long>, location: Location?, latitude: Double?, longitude: Double?): ConnectionGroupResponse =
    AddSubGroups(client = client, returnNulls = returnNulls, deviceId = deviceId, accountId = accountId, groupId = groupId, subGroupIds = subGroupIds, location = location, latitude = latitude, longitude = longitude)()

internal suspend fun followAcceptBlock(client: IConnectionClient, accountId: Long, connectionAccountId: Long, appKey: String): AltazoResponse =
    FollowAccept(client = client, accountId = accountId, connectionAccountId = connectionAccountId, appKey = appKey)()

internal suspend fun followRejectBlock(client: IConnectionClient, accountId: Long, connectionAccountId: Long, appKey: String): AltazoResponse =
    FollowReject(client = client, accountId = accountId, connectionAccountId = connectionAccountId, appKey = appKey)()

internal suspend fun followRemoveBlock(client: IConnectionClient, accountId: Long, connectionAccountId: Long, appKey: String): AltazoResponse =
    FollowRemove(client = client, accountId = accountId, connectionAccountId = connectionAccountId, appKey = appKey)()
