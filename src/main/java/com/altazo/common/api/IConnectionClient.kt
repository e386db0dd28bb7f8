package com.altazo.common.api

import android.location.Location
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.responses.ConnectionGroupResponse
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedConnectionResponse
import kotlinx.coroutines.withContext

/**
 * interface IConnectionClient
 *
 *
 *      Interface definition for a class containing various suspend methods
 *      related to Altazo connections.
 *
 * 
 * @see [IClient]
 */
interface IConnectionClient : IClient {
    /*************************************  Connection related requests  *************************************/

    /**
     * Returns all the connections for the given accountId.
     *
     * @param returnNulls - Optional, default false.  When false, all null values are removed from the response data map.
     *                      When true, all values are returned in the response data map.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionAccountId - Optional.  If not supplied then all of the deviceId connection accounts will be
     *                              returned, optionally including groupIds and subgroupIds.
     *                              If supplied, this value must be an accountId for one of the deviceId connection
     *                              accounts than will compute shared connections.  The response will include
     *                              shared groups for the deviceId.
     * @param filter - Optional.  Limits the response to the ConnectionApiMap options specified.
     * @param keyword - Optional.  Will match against altazoName, displayName, or accountEmail.
     * @param sortField - Optional. The field to sort by
     * @param descending - true if sorting in descending order, false otherwise
     * @param start - optional index that determines the offset of the first record returned in the response.
     *                default value is zero.
     * @param limit - optional value that specifies the max number of records returned in the response.
     *                default value is 50.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @param appKey - Optional, a unique key used to identify apps.  Defaults to the current app's key.
     * @return The ConnectionListResponse result of the request.
     */
    suspend fun getConnections(returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long,
                               connectionAccountId: Long? = null, filter: List<ConnectionApiMap>? = null, keyword: String? = null,
                               sortField: ConnectionApiMap? = null, descending: Boolean? = null, start: Int? = null, limit: Int? = null,
                               location: Location? = null, latitude: Double? = null, longitude: Double? = null, appKey: String = altazo.appKey):
            ConnectionListResponse = withContext(dispatcher) { getConnectionsBlock(this@IConnectionClient, returnNulls, deviceId, accountId, connectionAccountId, filter, keyword, sortField, descending, start, limit, location, latitude, longitude, appKey) }


    /**
     * Sends a notification that a user would like to add the specified friendAccountId as a connection.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param friendAccountId - Required, the account identifier of the friend that is being requested
     *                              as a Altazo connection.
     * @param appKey - Required. The API key of the calling Altazo App.
     * @param approvalNeeded - Optional. Default true.  Specifies whether approval is needed.
     * @param notificationMessage - Optional. A custom message to associate with the request.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun requestConnection(deviceId: String = altazo.deviceId, accountId: Long, friendAccountId: Long,
                                  appKey: String = altazo.appKey, approvalNeeded: Boolean? = null,
                                  notificationMessage: String? = null): AltazoResponse = withContext(dispatcher) {
        // The request runs on dispatcher. The caller resumes in its own context, with either the
        // result or whatever the block throws. this@IConnectionClient is required because inside
        // the withContext lambda plain this is the CoroutineScope, not the client. The deviceId
        // and appKey defaults read altazo at every call, so a new altazo.deviceId or altazo.appKey
        // applies from the next call on. If the calling coroutine is cancelled while the block
        // runs, withContext ends with a CancellationException instead of returning the response.
        requestConnectionBlock(this@IConnectionClient, deviceId, accountId, friendAccountId, appKey, approvalNeeded, notificationMessage)
    }


    /**
     * Accept a Altazo Connection invitation.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param friendAccountId - Required, the account identifier of the other party that sent
     *                        the connection invitation (i.e. accountId in a previous request).
     * @param appKey - Optional, a unique key used to identify apps.  Defaults to the current app's key.
     * @param notifyFriend - Optional.  If true then the other party to the invitation will be notified that the
     *                      invitation has been accepted.
     * @param notificationMessage - Optional.  The message to send to the other party if notifyFriend is true.
     * @return The AltazoResponse result of the request.
     */
    suspend fun acceptConnection(deviceId: String = altazo.deviceId, accountId: Long, friendAccountId: Long,
                                 appKey: String = altazo.appKey, notifyFriend: Boolean? = null,
                                 notificationMessage: String? = null): AltazoResponse = withContext(dispatcher) {
        // acceptConnection and rejectConnection share one parameter list, and only the block they
        // call differs. notificationMessage is passed on even when notifyFriend is null or false.
        // Whether it is used in that case is decided beyond this call.
        acceptConnectionBlock(this@IConnectionClient, deviceId, accountId, friendAccountId, appKey, notifyFriend, notificationMessage)
    }


    /**
     * Rejects a Altazo Connection invitation.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param friendAccountId - Required, the account identifier of the other party that sent
     *                        the connection invitation (i.e. accountId in a previous request).
     * @param appKey - Optional, a unique key used to identify apps.  Defaults to the current app's key.
     * @param notifyFriend - Optional.  If true then the other party to the invitation will be notified that the
     *                      invitation has been rejected.
     * @param notificationMessage - Optional.  The message to send to the other party if notifyFriend is true.
     * @return The AltazoResponse result of the request.
     */
    suspend fun rejectConnection(deviceId: String = altazo.deviceId, accountId: Long, friendAccountId: Long,
                                 appKey: String = altazo.appKey, notifyFriend: Boolean? = null,
                                 notificationMessage: String? = null): AltazoResponse = withContext(dispatcher) {
        // This has the same shape as acceptConnection. A change to one signature usually needs the
        // same change to the other so that callers can switch between accept and reject by name
        // alone.
        rejectConnectionBlock(this@IConnectionClient, deviceId, accountId, friendAccountId, appKey, notifyFriend, notificationMessage)
    }


    /**
     * Removes a Altazo Connection.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param friendAccountId - Required, the account identifier of the connection being removed.
     * @param notifyFriend - Optional.  If true then the other party will be notified that the
     *                      connection has been removed.
     * @param removeFromGroups - Optional.  If set to true, the connection will also be removed from any groups the
     *                      credentialed account has assigned it to, in addition to the connection itself being removed.
     * @return The AltazoResponse result of the request.
     */
    suspend fun removeConnection(deviceId: String = altazo.deviceId, accountId: Long, friendAccountId: Long,
                                 notifyFriend: Boolean? = null,
                                 removeFromGroups: Boolean? = null
                                 ): AltazoResponse = withContext(dispatcher) {
        // Unlike the neighbouring connection calls, no appKey is sent here, so altazo.appKey plays
        // no part in this request. notifyFriend and removeFromGroups are both Boolean? and
        // positional, so keep their order in step with removeConnectionBlock.
        removeConnectionBlock(this@IConnectionClient, deviceId, accountId, friendAccountId, notifyFriend, removeFromGroups)
    }


    /**
     * Gets all of the groups for a give connection. The group returned in the ConnectionGroupResponse.connectionGroups
     * array will only contain the connection in the connections array that corresponds
     * to the accountId used in this call.
     *
     * @param returnNulls - Optional - default false.  If true, the response will contain all null values.
     *                      If false, all null values are stripped out.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionAccountEmail - Optional.  Should be supplied if connectionAccountId is not.  This specifies the
     *                  accountEmail of the relevant connection.   If the credentialed account does not have
     *                  a connection whose accountEmail matches this value then an error will occur.  If both
     *                  connectionAccountId and connectionAccountEmail are supplied then this value will be used and
     *                  connectionAccountId will be ignored.
     * @param connectionAccountId - Optional.  Should be supplied if connectionAccountEmail is not.  This specifies the
     *                  accountId of the relevant connection.   If the credentialed account does not have
     *                  a connection whose accountId matches this value then an error will occur.  If both
     *                  connectionAccountId and connectionAccountEmail are supplied then connectionAccountEmail will
     *                  be used and this value will be ignored.
     * @param responseFilters - Optional. Default values: [SUMMARY, MEMBERS]
     *                  Determines which fields will appear in the group or connection records.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The ConnectionInfoResponse result of the request.
     */
    suspend fun getGroups(returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long,
                  connectionAccountEmail: String? = null, connectionAccountId: Long? = null,
                  responseFilters: List<ProfileFilters>? = null,
                  location: Location? = null, latitude: Double? = null, longitude: Double? = null): ConnectionInfoResponse =
            withContext(dispatcher) { getGroupsBlock(this@IConnectionClient, returnNulls, deviceId, accountId, connectionAccountEmail, connectionAccountId,
                responseFilters, location, latitude, longitude) }


    /**
     * Creates a connection group and optionally assigns existing connectionIds to it. If connectionGroupId is specified,
     * an existing group is updated and optionally assigns existing connectionIds to it. If the connectionGroupId is not
     * specified, a new connection group is created and optionally assigns existing connectionIds to it.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param returnNulls - When false, all null values are removed from the response data map.
     *                      When true, all values are returned in the response data map.
     * @param name - Optional. The name of the group to create or update.
     * @param groupId - Optional. The identifier of a connection group that is to be updated.
     *                 connectionGroupId or groupName must be supplied.
     *                 More than one ConnectionGroup can exist with the same groupName, so
     *                 use groupId to uniquely retrieve an assigned group.
     * @param assetId - Optional. Supply the unique identifier for the asset to associate with
     *                the group.
     * @param connections - Optional. An array of existing connection identifiers to assign to the connection
     *                    group being created or updated.
     * @param description - Optional. The custom description to associate with the group upon group creation.
     * @param metaData - Optional. Any custom attributes to associate with the group.
     * @param canViewProfileInfo - Optional, Default true. Whether a group member can see other members info like name, etc.
     * @param canViewGameInfo - Optional, Default true.  Whether a group member can see other members games and other activity info.
     * @param canViewFriendInfo - Optional, Default true.  Whether a group member can see other members info about their connections (not tied to this group)
     * @param active - Optional. New group's active status when creating or updating a connection group, optionally
     *                  defined if creating or updating a connection group.
     *                  Default: true.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The ConnectionGroupResponse result of the request.
     *
     */

    suspend fun createOrUpdateGroup(deviceId: String = altazo.deviceId, accountId: Long,
                            returnNulls: Boolean? = null, name: String? = null, groupId: Long? = null,
                            assetId: Long? = null, connections: List<Long>? = null, description: String? = null,
                            metaData: String? = null,
                            canViewProfileInfo: Boolean? = null,
                            canViewGameInfo: Boolean? = null,
                            canViewFriendInfo: Boolean? = null,
                            active: Boolean? = null, location: Location? = null, latitude: Double? = null,
                            longitude: Double? = null): ConnectionGroupResponse = withContext(dispatcher) {
        // Arguments reach createOrUpdateGroupBlock by position only. returnNulls, the three
        // canView flags and active are all Boolean?, and groupId and assetId are both Long?. If
        // this list and the block's parameters drift apart, it still compiles but sends one flag
        // under another's name, so both lists must change together. Every optional value is passed
        // on as given, null included. The defaults the doc lists (true for the canView flags and
        // for active) are not filled in at this layer, so a null flag and an explicit true are
        // different calls here.
        createOrUpdateGroupBlock(this@IConnectionClient, deviceId, accountId, returnNulls, name, groupId, assetId,
            connections, description, metaData, canViewProfileInfo, canViewGameInfo, canViewFriendInfo,
            active, location, latitude, longitude)
    }


    /**
     * Removes a connectionGroup based on the groupId.
     *
     * @param returnNulls - When false, all null values are removed from the response data map.
     *                      When true, all values are returned in the response data map.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param groupId - Required.  The unique identifier of the group that gets removed.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The AltazoResponse result of the request.
     */
    suspend fun removeGroup(returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long,
                           groupId: Long, location: Location? = null, latitude: Double? = null,
                           longitude: Double? = null): AltazoResponse = withContext(dispatcher) {
        // groupId is a plain Long with no default, so a caller cannot leave it out, and the
        // compiler enforces that. location and latitude/longitude are separate arguments, and
        // passing a Location does not fill in the two doubles at this layer.
        removeGroupBlock(this@IConnectionClient, returnNulls, deviceId, accountId, groupId, location, latitude, longitude)
    }

    /**
     * Remove a connection from a group.
     *
     * @param returnNulls - When false, all null values are removed from the response data map in the ConnectionGroup record.
     *                      When true, all values are returned in the response data map in the ConnectionGroup record.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionId - Optional, the connection identifier. Either the connectionId or the connectionAccountId
     *                  of an existing connection is required.
     * @param connectionAccountId - Optional, the connectionAccountId.  Either the connectionId or the connectionAccountId
     *                  of an existing connection is required.
     * @param pendingId - Optional, the connectionPendingId.  Either the pendingId or the connectionAccountId
     *                  of an existing pending connection request is required.
     * @param groupId - Required, the connection group identifier.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun removeConnectionFromGroup(returnNulls: Boolean? = null, deviceId: String = altazo.deviceId,
                                          accountId: Long, connectionId: Long? = null, connectionAccountId: Long? = null,
                                          pendingId: Long? = null,
                                          groupId: Long? = null, location: Location? = null, latitude: Double? = null,
                                          longitude: Double? = null): AltazoResponse = withContext(dispatcher) {
        // connectionId, connectionAccountId, pendingId and groupId are all Long? and are passed on
        // by position, so their order must match removeConnectionFromGroupBlock exactly. No
        // identifier is checked at this layer, and the block decides which combinations of them it
        // accepts. Keep this signature in step with addConnectionToGroup so callers using named
        // arguments can switch between the two.
        removeConnectionFromGroupBlock(this@IConnectionClient, returnNulls, deviceId, accountId, connectionId,
            connectionAccountId, pendingId, groupId, location, latitude, longitude)
    }


    /**
     * Adds a Altazo Connection to a ConnectionGroup.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param returnNulls - Optional - default false.  If true, the response will contain all null values.
     *                      If false, all null values are stripped out.
     * @param connectionId - Optional, the connection identifier. Either the connectionId or the connectionAccountId
     *                  of an existing connection is required.
     * @param connectionAccountId - Optional, the connectionAccountId. Either the connectionId or the connectionAccountId
     *                  of an existing connection is required.
     * @param pendingId - Optional, the connectionPendingId. Either the connectionPendingId or the connectionAccountId
     *                  of an existing connection pending request is required.
     * @param groupId - Optional, the connection group identifier. Either the groupId or the groupName
     *                  of an existing ConnectionGroup is required.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun addConnectionToGroup(deviceId: String = altazo.deviceId, accountId: Long, returnNulls: Boolean? = null, connectionId: Long? = null,
                             connectionAccountId: Long? = null, pendingId: Long? = null, groupId: Long? = null,
                             location: Location? = null, latitude: Double? = null,
                             longitude: Double? = null): AltazoResponse = withContext(dispatcher) {
        // Here returnNulls comes third, after accountId, while removeConnectionFromGroup takes it
        // first. A caller passing arguments by position cannot swap one call for the other without
        // reordering. The four Long? identifiers follow in the same order as in the signature, and
        // that order must match addConnectionToGroupBlock because a swap between them compiles
        // without error.
        addConnectionToGroupBlock(this@IConnectionClient, deviceId, accountId, returnNulls, connectionId, connectionAccountId, pendingId, groupId,
            location, latitude, longitude)
    }

    /**
     * Find one or more connections that match a specified keyword.  Matches on altazoName, displayName or accountEmail.
     *
     * @param returnNulls - Optional - default false.  If true, the response will contain all null values.
     *                      If false, all null values are stripped out.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param keyword - Required. The keyword to use to find an existing connection. It matches any connectionAccount record
     *                 that matches the specified keyword.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @param appKey - Optional, a unique key used to identify apps.  Defaults to the current app's key.
     * @param start - Optional.  Defaults to zero.
     * @param limit - Optional.  Defaults to 100.
     * @param sortField - Optional.  The field to sort on.  See [ConnectionApiMap].
     * @param descending - Optional.  Sort in descending order.
     * @param hasLocation - Optional.  Filters only connections that have a location.
     * @return The ConnectionListResponse result of the request.
     *
     */
    suspend fun searchConnections(returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long,
                          keyword: String? = null, location: Location? = null,
                          latitude: Double? = null, longitude: Double? = null, appKey: String = altazo.appKey,
                          start: Int? = null, limit: Int? = null, sortField: String? = null,
                          descending: Boolean? = null, hasLocation: Boolean? = null): ConnectionListResponse = withContext(dispatcher) {
        // sortField is a String here, while getConnections takes a ConnectionApiMap, so a caller
        // with an enum value has to convert it to text first. start and limit are adjacent Int?
        // values and positional, and so are latitude and longitude as Double?. Keep both pairs in
        // the block's order. Nulls for start and limit are passed on, so the documented 0 and 100
        // are not applied at this layer.
        searchConnectionsBlock(this@IConnectionClient, returnNulls, deviceId, accountId, keyword, location, latitude,
            longitude, appKey, start, limit, sortField, descending, hasLocation)
    }


    /**
     * Adds a Altazo Connections to a ConnectionGroup.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionIds - Either an Array of connectionIds (one or more) or connectionAccountIds (one or more)
     *                 is always required.
     * @param connectionAccountIds - Either an Array of connectionAccountIds (one or more) or connectionIds (one or more)
     *                 is always required.
     * @param connectionGroupId - Optional, the connection group identifier.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun addConnectionsToGroup(deviceId: String = altazo.deviceId, accountId: Long,
                             connectionIds: List<Long>? = null, connectionAccountIds: List<Long>? = null,
                             connectionGroupId: Long? = null, latitude: Double? = null,
                             longitude: Double? = null): AltazoResponse = withContext(dispatcher) {
        // connectionIds and connectionAccountIds are both List<Long>? and positional, so their
        // order must match addConnectionsToGroupBlock or the two kinds of id are swapped without a
        // compile error. This call takes latitude and longitude but no Location. An empty list is
        // passed on as an empty list, not turned into null.
        addConnectionsToGroupBlock(this@IConnectionClient, deviceId, accountId, connectionIds, connectionAccountIds,
            connectionGroupId, latitude, longitude)
    }


    /**
     * Removes Altazo Connections from a ConnectionGroup.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionIds - Either an Array of connectionIds (one or more) or connectionAccountIds (one or more)
     *                 is always required.
     * @param connectionAccountIds - Either an Array of connectionAccountIds (one or more) or connectionIds (one or more)
     *                 is always required.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun removeConnectionsFromGroup(deviceId: String = altazo.deviceId, accountId: Long,
                             connectionIds: List<Long>? = null, connectionAccountIds: List<Long>? = null,
                             location: Location? = null, latitude: Double? = null,
                             longitude: Double? = null): AltazoResponse = withContext(dispatcher) {
        // The two id lists are both List<Long>? and positional, so they must stay in the same
        // order as in removeConnectionsFromGroupBlock. Empty and null lists are passed on
        // unchanged, and the block decides how to treat them.
        removeConnectionsFromGroupBlock(this@IConnectionClient, deviceId, accountId, connectionIds,
            connectionAccountIds, location, latitude, longitude)
    }


    /**
     * Gets the details of a connection group.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param groupId - Optional, the connection group identifier.
     * @param combineConnections - Optional, whether connections are combined in the response.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The ConnectionGroupResponse result of the request.
     *
     */
    suspend fun getGroupDetails(deviceId: String = altazo.deviceId, accountId: Long,
                        groupId: Long? = null,
                        combineConnections: Boolean? = null,
                        location: Location? = null,
                        latitude: Double? = null, longitude: Double? = null): ConnectionGroupResponse =
        withContext(dispatcher) { getGroupDetailsBlock(this@IConnectionClient, deviceId, accountId, groupId, combineConnections, location, latitude, longitude) }


    /**
     * Search for groups that match the optional keyword.
     *
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @param keyword - Optional. The text to match
     *                  against groupName, groupDescription, groupMetaData.
     * @param sortField - Optional. The specific field to search by. Value defined in [ConnectionGroupApiMap]
     * @param descending - Optional, true or false. Define if the sort should be
     *                   in descending (true) or ascending (false) order.
     * @param activeOnly - Optional, true or false, set whether the groups returned
     *                     should be only those that are currently marked as active.
     *                     If true or not set, the system will return only those groups
     *                     that have the active flag set to true.  If false, then all
     *                     groups matching the current filters will be returned,
     *                     regardless of whether they are marked as inactive/active or not
     * @param start - Optional, defaults to zero. Identifies the start of the query
     *                results. 0 is the first record.
     * @param limit - Optional, defaults to 50. Identifies the number of records to
     *                return to the client.
     * @return The ConnectionGroupSearchResponse result of the request.
     *
     */
    suspend fun performGroupSearch(deviceId: String = altazo.deviceId, accountId: Long,
                            location: Location? = null,
                            latitude: Double? = null,
                            longitude: Double? = null,
                            keyword: String? = null,
                            sortField: ConnectionGroupApiMap? = null,
                            descending: Boolean? = null, activeOnly: Boolean? = null,
                            start: Int? = null, limit: Int? = null):
            ConnectionGroupSearchResponse = withContext(dispatcher) { performGroupSearchBlock(this@IConnectionClient, deviceId, accountId, location, latitude, longitude, keyword,
        sortField, descending, activeOnly, start, limit) }



    /**
     * Adds subgroups to a parent group given their ids.
     *
     * @param returnNulls - Optional.  When false, all null values are removed from the response data map.  When true,
     *                      all values are returned in the response data map.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param groupId - Required.  The unique identifier of the parent group.
     * @param subGroupIds - Required.  Array of unique identifiers of subgroups to be added to the parent group.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The ConnectionGroupResponse result of the request.
     *
     */
    suspend fun addSubGroups(
        returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long, groupId: Long,
        subGroupIds: List<Long>, location: Location? = null, latitude: Double? = null,
        longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        // subGroupIds is a non-null List<Long>, so a caller must pass a list, but an empty one
        // goes through without a check here. groupId and the ids in the list share the type Long.
        // groupId comes before the list, and that order must match addSubGroupsBlock.
        addSubGroupsBlock(this@IConnectionClient, returnNulls, deviceId, accountId, groupId, subGroupIds, location, latitude, longitude)
    }


    /**
     * Removes subgroups from a parent group given their ids.
     *
     * @param returnNulls - Optional.  When false, all null values are removed from the response data map.  When true,
     *                      all values are returned in the response data map.
     * @param deviceId - Required, defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param groupId - Required.  The unique identifier of the group to remove subgroups from.
     * @param subGroupIds - Required.  Array of unique identifiers of subgroups to be removed from the parent group.
     * @param location - Optional.  May be null even though latitude and longitude are 0.0 if the device
     *                   does not currently have location services enabled.
     * @param latitude - Optional, the latitude of the location of the call.
     * @param longitude - Optional, the longitude of the location of the call.
     * @return The ConnectionGroupResponse result of the request.
     *
     */
    suspend fun removeSubGroups(
        returnNulls: Boolean? = null, deviceId: String = altazo.deviceId, accountId: Long, groupId: Long,
        subGroupIds: List<Long>,
        location: Location? = null, latitude: Double? = null, longitude: Double? = null
    ): ConnectionGroupResponse = withContext(dispatcher) {
        // This mirrors addSubGroups argument for argument, and only the block differs. Keep the
        // two signatures aligned so the same call site can add or remove subgroups by switching
        // the method name.
        removeSubGroupsBlock(this@IConnectionClient, returnNulls, deviceId, accountId, groupId, subGroupIds,
            location, latitude, longitude)
    }


    /**
     * Gets the requested connections for a specific accountId.
     *
     * @param deviceId - Required.  Defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param appKey - Optional, a unique key used to identify apps.  Defaults to the current app's key.
     * @return The ConnectionListResponse result of the request.
     *
     */
    suspend fun getConnectionsRequested(deviceId: String = altazo.deviceId, accountId: Long, appKey: String = altazo.appKey): ConnectionListResponse =
        withContext(dispatcher) { getConnectionsRequestedBlock(this@IConnectionClient, deviceId, accountId, appKey) }


    /**
     * Add or update an connection.  Note that if the source account has not requested a connection to the destination
     * accountId, then the settings of this function would have no effect anyway until an actual connection is requested.
     *
     * @param deviceId - Required.  Defaults to current deviceId.
     * @param accountId - Required, the account identifier.
     * @param connectionId - Optional.  Either this or connectionAccountId must be supplied.  Id of the destination
     *                  account whose connection you are editing.
     * @param connectionAccountId - Optional.  Either this or connectionId must be supplied.  Id of the destination
     *                  account whose connection you are editing.
     * @param pendingId - Optional.  Either this or connectionAccountId must be supplied.  Id of the destination
     *                  account whose pending connection you are editing.
     * @param groupId - Optional.  Allows you to place the connection in a group that gets created if it doesn't exist already.
     * @param appKey - Optional.  The app key associated with your app.  Optional if the current app key that
     *                  is in use is the one that you wish to set this for.
     * @param isTrusted - Optional.  Defaults to false.  If true then always auto-approve connection requests.  If false
     *                 then always prompt when requests to be connected are sent.  To enable follow/following
     *                 use the separate follow methods and pass in approvalRequired true.
     * @param isBlocked - Optional.  If true then no connection requests from the connectionAccountId will be allowed
     *                  to go through.  They will be auto-rejected from a reverse connection perspective.
     * @param isFollowing - Optional.  If true then all location broadcasts from the credentialed accountId routinely
     *                  get sent to the connectionAccountId who is following them without the connectionAccountId having to ask the credentialed accountId.
     *                  Defaults to false.
     * @param isContact - Optional.  Defaults to false.  If true then the credentialed accountId's contact information gets sent to the connectionAccountId without them needing to ask.
     * @param isPartner - Optional.  Defaults to false.  If true then account can see connection's solution state (toggle from where you are pushing data to for them, and they are pushing 911 data for you)
      * @param ignoreFriendRequest - Optional.  Defaults to false.  If true then friend requests from the connectionAccountId are ignored.
     *                 If false the friend requests are accepted.
     * @param connectionResponse - Optional.  Used when responding to a connection request.  When false all other settings are ignored and the
     *                  request is rejected.  When true, the connection record is updated, reverse connection
     *                  records are updated, requests are removed, and if a public group is specified and doesn't
     *                  exist it is created if possible with the reverse connection added.
     * @return The WrappedConnectionResponse result of the request.
     *
     */
    suspend fun addOrUpdateConnection(
        deviceId: String = altazo.deviceId, accountId: Long, connectionId: Long? = null,
        connectionAccountId: Long? = null,
        pendingId: Long? = null,
        groupId: Long? = null, appKey: String = altazo.appKey, isTrusted: Boolean? = null, isBlocked: Boolean? = null,
        isFollowing: Boolean? = null, isContact: Boolean? = null, isPartner: Boolean? = null,
        ignoreFriendRequest: Boolean? = null, connectionResponse: Boolean? = null
    ): WrappedConnectionResponse = withContext(dispatcher) {
        // This is the longest positional hand-off in the interface. connectionId,
        // connectionAccountId, pendingId and groupId are all Long?, and the six flags from
        // isTrusted to connectionResponse are all Boolean?. Swapping any two within either run
        // still compiles and silently changes which setting the block receives, so keep the order
        // identical to addOrUpdateConnectionBlock. Nulls stay null, so the "defaults to false" in
        // the doc is not applied here, and a flag left null is not the same call as one set to
        // false.
        addOrUpdateConnectionBlock(this@IConnectionClient, deviceId, accountId, connectionId, connectionAccountId, pendingId,
            groupId, appKey, isTrusted, isBlocked, isFollowing, isContact, isPartner, ignoreFriendRequest, connectionResponse)
    }


    /**
     * Request to follow the specified account or configure whether account approval is required.
     *
     * @param accountId - Required.  The id of the account that is doing the requesting.
     * @param connectionAccountId - Required.  The id of the account that is being request to be followed.
     * @param appKey - Optional.  The app key associated with your app.  Optional if the current app key that
     *                  is in use is the one that you wish to set this for.  An app key must always be associated
     *                  with this request.
     * @param approvalNeeded - Optional.  Specifies whether approval is needed.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun followRequest(accountId: Long, connectionAccountId: Long, appKey: String = altazo.appKey, approvalNeeded: Boolean? = null):
            AltazoResponse = withContext(dispatcher) { followRequestBlock(this@IConnectionClient, accountId, connectionAccountId, appKey, approvalNeeded) }


    /**
     * Accept a follow request or update the follow relationship.
     *
     * @param accountId - Required.  The id of the account that is doing the accepting.
     * @param connectionAccountId - Required.  The id of the account that is initially requesting to follow.
     * @param appKey - Optional.  The app key associated with your app.  Optional if the current app key that
     *                  is in use is the one that you wish to set this for.  An app key must always be associated
     *                  with this request.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun followAccept(accountId: Long, connectionAccountId: Long, appKey: String = altazo.appKey):
            AltazoResponse = withContext(dispatcher) { followAcceptBlock(this@IConnectionClient, accountId, connectionAccountId, appKey) }


    /**
     * Reject a follow request.
     *
     * @param accountId - Required.  The id of the account that is doing the rejecting.
     * @param connectionAccountId - Required.  The id of the account that is initially requesting to follow.
     * @param appKey - Optional.  The app key associated with your app.  Optional if the current app key that
     *                  is in use is the one that you wish to set this for.  An app key must always be associated
     *                  with this request.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun followReject(accountId: Long, connectionAccountId: Long, appKey: String = altazo.appKey):
            AltazoResponse = withContext(dispatcher) { followRejectBlock(this@IConnectionClient, accountId, connectionAccountId, appKey) }


    /**
     * Remove a follow relationship either request or acceptance.
     *
     * @param accountId - Required.  The id of either the account that is doing the rejecting or requesting.
     * @param connectionAccountId - Required.  The id of the account that is looked up based on the accountId.
     * @param appKey - Optional.  The app key associated with your app.  Optional if the current app key that
     *                  is in use is the one that you wish to set this for.  An app key must always be associated
     *                  with this request.
     * @return The AltazoResponse result of the request.
     *
     */
    suspend fun followRemove(accountId: Long, connectionAccountId: Long, appKey: String = altazo.appKey): AltazoResponse =
        withContext(dispatcher) { followRemoveBlock(this@IConnectionClient, accountId, connectionAccountId, appKey) }
}
