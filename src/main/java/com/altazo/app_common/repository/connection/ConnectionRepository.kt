/*
 * Wraps a ConnectionClient to page through connections and members, change follow and friendship
 * state, manage permissions on permissionable items and add or update connections. The three
 * paging methods share connectionCache. For each string key it keeps a growing list of everything
 * fetched so far. When that list already holds more items than the requested start, the request is
 * answered from it; otherwise the next server page is appended and the result is read back out of
 * the cache. All other methods pass their arguments to the client and return its result without
 * touching the cache.
 */
package com.altazo.app_common.repository.connection

import android.location.Location

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.network.ConnectionClient
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.UserPermissionsApiMap
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.UserPermissionsSearchResponse
import com.altazo.sdk.responses.WrappedConnectionResponse

import javax.inject.Inject

class ConnectionRepository @Inject constructor(
    private val connectionClient: ConnectionClient,
) : IRepository,
    IWorksOnFollowable,
    IWorksOnFriendable {

    /**
     * Maps a list key to every connection fetched for it so far. Each page is appended to the end,
     * so an item's index matches its server offset only when pages for a key are requested in
     * order from start 0. fetchConnectionList, fetchConnectionListByName and fetchMembersList
     * share this map, the second using the search keyword itself as the key.
     */
    val connectionCache: MutableMap<String, ArrayList<Connection>> = mutableMapOf()

    override fun clearCache() {
        // The fetch methods never refresh a key that already holds items past start, so this is
        // the only way to make them reload from the server.
        connectionCache.clear()
    }

    /**
     * key selects the cache entry, and the default "0" is shared by every caller that omits it.
     * location is read from AppCommonApplication.lastLocation at each call when not passed.
     */
    suspend fun fetchConnectionList(
        key: String = "0",
        accountId: Long,
        start: Int,
        limit: Int,
        filters: List<ConnectionApiMap>? = null,
        location: Location? = AppCommonApplication.lastLocation,
    ): List<Connection> {
        val res = arrayListOf<Connection>()

        // A missing key counts as size -1, so it always goes to the server. Example: with 20
        // cached items, start 10 is answered from the cache with no network call, while start 20
        // fails 20 > 20 and fetches a new page.
        if ((connectionCache[key]?.size ?: -1) > start) { // need not hit server...already fetched
            addFromCache(connectionCache, key, start, limit, res)
        } else {
            // Creates the entry first so the addAll below has a list to extend.
            if (connectionCache[key] == null) {
                connectionCache[key] = arrayListOf()
            }

            connectionCache[key]?.addAll(
                connectionClient.fetchConnectionList(
                    accountId,
                    start,
                    limit,
                    filters,
                    location
                )
            )
            // The result is read back from the cache rather than taken from the client's return
            // value, so both branches fill res the same way.
            addFromCache(connectionCache, key, start, limit, res)
        }

        return res
    }

    /**
     * Same cache logic as fetchConnectionList, with keyword, sortField and descending also sent to
     * the client. The entry is keyed by keyword alone, so a later call with the same keyword but a
     * different sortField, descending or filters gets the earlier order from the cache when start
     * is within it.
     */
    suspend fun fetchConnectionListByName(
        keyword: String,
        accountId: Long,
        start: Int,
        limit: Int,
        filters: List<ConnectionApiMap>? = null,
        location: Location? = AppCommonApplication.lastLocation,
        sortField: ConnectionApiMap = ConnectionApiMap.DISPLAY,
        descending: Boolean = false
    ): List<Connection> {
        val res = arrayListOf<Connection>()

        if ((connectionCache[keyword]?.size ?: -1) > start) { // need not hit server...already fetched
            addFromCache(connectionCache, keyword, start, limit, res)
        } else {
            if (connectionCache[keyword] == null) {
                connectionCache[keyword] = arrayListOf()
            }

            connectionCache[keyword]?.addAll(
                connectionClient.fetchConnectionList(
                    accountId,
                    start,
                    limit,
                    filters,
                    location,
                    keyword,
                    descending,
                    sortField
                )
            )
            addFromCache(connectionCache, keyword, start, limit, res)
        }

        return res
    }

    /**
     * Goes to the client on every call; the result is neither read from nor stored in
     * connectionCache.
     */
    suspend fun getConnection(accountId: Long, connectionAccountId: Long): Connection {
        return connectionClient.getConnection(accountId, connectionAccountId)
    }

    /**
     * This and the friendship methods below forward to the client and return its success flag.
     * They leave connectionCache unchanged, so cached lists keep their prior state until
     * clearCache is called.
     */
    override suspend fun performFollowOn(followable: IFollowable?): Boolean {
        return connectionClient.performFollowOn(followable)
    }

    override suspend fun performUnFollowOn(followable: IFollowable?): Boolean {
        return connectionClient.performUnFollowOn(followable)
    }

    override suspend fun performRequestFriendship(
        myAccountId: Long,
        friendable: IFriendable?,
        approvalNeeded: Boolean
    ): Boolean {
        return connectionClient.performRequestFriendship(myAccountId, friendable, approvalNeeded)
    }

    override suspend fun performAcceptFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable?
    ): Boolean {
        return connectionClient.performAcceptFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performRejectFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable?
    ): Boolean {
        return connectionClient.performRejectFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performRemoveFriendshipRequest(
        myAccountId: Long,
        friendable: IFriendable?
    ): Boolean {
        return connectionClient.performRemoveFriendshipRequest(myAccountId, friendable)
    }

    override suspend fun performUnfriend(myAccountId: Long, friendable: IFriendable?): Boolean {
        return connectionClient.performUnfriend(myAccountId, friendable)
    }

    /**
     * Pages the members of contentId through the same key-based cache, so a key used both here and
     * in fetchConnectionList refers to one shared list.
     */
    suspend fun fetchMembersList(
        key: String = "0",
        accountId: Long,
        contentId: Long,
        pending: Boolean = false,
        start: Int,
        limit: Int,
        keyword: String
    ): List<Connection> {
        val res = arrayListOf<Connection>()

        if ((connectionCache[key]?.size ?: -1) > start) { // need not hit server...already fetched
            addFromCache(connectionCache, key, start, limit, res)
        } else {
            if (connectionCache[key] == null) {
                connectionCache[key] = arrayListOf()
            }

            // A contentId of -1 returns an empty list without a server call. The empty cache entry
            // created above stays, and since its size is 0, later calls for this key still reach
            // this branch.
            if (contentId == -1L) return res

            connectionCache[key]?.addAll(
                connectionClient.fetchMemberList(
                    accountId,
                    contentId,
                    pending,
                    start,
                    limit,
                    keyword
                )
            )
            addFromCache(connectionCache, key, start, limit, res)
        }

        return res
    }

    /**
     * deviceId defaults to the client's altazo.deviceId, read at call time. Every argument is
     * forwarded by position, so the order here must match the client method's parameter order.
     */
    suspend fun addUsersToPermissionable(
        deviceId: String = connectionClient.altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        read: Boolean? = null,
        write: Boolean? = null,
        delete: Boolean? = null,
        add: Boolean? = null,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupIds: List<Long>? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        includeFriendGroup: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        audienceIds: List<Long>? = null
    ): AltazoResponse {
        return connectionClient.addUsersToPermissionable(
            deviceId,
            accountId,
            permissionableType,
            permissionableId,
            read,
            write,
            delete,
            add,
            connectionIds,
            connectionAccountIds,
            connectionGroupIds,
            pending,
            admin,
            includeFriendGroup,
            location,
            latitude,
            longitude,
            audienceIds
        )
    }

    /**
     * Forwards by position like addUsersToPermissionable, with removeFriendGroup where that method
     * has includeFriendGroup and no read, write, delete, add, pending or admin flags.
     */
    suspend fun removeUsersFromPermissionable(
        deviceId: String = connectionClient.altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType,
        permissionableId: Long,
        connectionIds: List<Long>? = null,
        connectionAccountIds: List<Long>? = null,
        connectionGroupIds: List<Long>? = null,
        removeFriendGroup: Boolean? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        audienceIds: List<Long>? = null
    ): AltazoResponse {
        return connectionClient.removeUsersFromPermissionable(
            deviceId,
            accountId,
            permissionableType,
            permissionableId,
            connectionIds,
            connectionAccountIds,
            connectionGroupIds,
            removeFriendGroup,
            location,
            latitude,
            longitude,
            audienceIds
        )
    }

    /**
     * Arguments are passed by name, and descending is always sent as null because this method
     * takes no sort order.
     */
    suspend fun searchPermissions(
        deviceId: String = connectionClient.altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        connectionAccountIds: List<Long>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        missionId: Long? = null,
        sortField: UserPermissionsApiMap? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): UserPermissionsSearchResponse {
        return connectionClient.searchPermissions(
            deviceId = deviceId,
            accountId = accountId,
            connectionAccountId = connectionAccountId,
            connectionAccountIds = connectionAccountIds,
            permissionableType = permissionableType,
            permissionableId = permissionableId,
            missionId = missionId,
            sortField = sortField,
            descending = null,
            pending = pending,
            admin = admin,
            start = start,
            limit = limit
        )
    }

    /**
     * Returns the client's raw ConnectionListResponse and bypasses connectionCache. deviceId and
     * appKey default to the client's altazo values, and arguments are forwarded by position.
     */
    suspend fun getConnections(
        returnNulls: Boolean? = null,
        deviceId: String = connectionClient.altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        filter: List<ConnectionApiMap>? = null,
        keyword: String? = null,
        sortField: ConnectionApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        appKey: String = connectionClient.altazo.appKey,
    ): ConnectionListResponse {
        return connectionClient.getConnections(
            returnNulls,
            deviceId,
            accountId,
            connectionAccountId,
            filter,
            keyword,
            sortField,
            descending,
            start,
            limit,
            location,
            latitude,
            longitude,
            appKey,
        )
    }

    /**
     * Forwards by position to the client, with deviceId and appKey defaulting to the client's
     * altazo values. connectionCache is left unchanged, so lists cached before the change still
     * show the earlier data until clearCache is called.
     */
    suspend fun addOrUpdateConnection(
        deviceId: String = connectionClient.altazo.deviceId,
        accountId: Long,
        connectionId: Long? = null,
        connectionAccountId: Long? = null,
        pendingId: Long? = null,
        groupId: Long? = null,
        appKey: String = connectionClient.altazo.appKey,
        isTrusted: Boolean? = null,
        isBlocked: Boolean? = null,
        isFollowing: Boolean? = null,
        isContact: Boolean? = null,
        isPartner: Boolean? = null,
        ignoreFriendRequest: Boolean? = null,
        connectionResponse: Boolean? = null,
    ): WrappedConnectionResponse {
        return connectionClient.addOrUpdateConnection(
            deviceId,
            accountId,
            connectionId,
            connectionAccountId,
            pendingId,
            groupId,
            appKey,
            isTrusted,
            isBlocked,
            isFollowing,
            isContact,
            isPartner,
            ignoreFriendRequest,
            connectionResponse,
        )
    }
}
