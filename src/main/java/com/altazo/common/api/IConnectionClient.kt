package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.AltazoResponse

import kotlinx.coroutines.coroutineScope

/**
 * Each method has a default body that collects its arguments into a name-keyed map and passes it
 * to processCall. add, processCall and altazo are not declared here, so they come from
 * IApiClientBase and implementers inherit all request building.
 */
@InternalAltazoPlatformSdkApi
public interface IConnectionClient : IApiClientBase {
    /**
     * Performs a connection group search, optionally filtering by a keyword, location
     * and activity status.
     *
     * @param deviceId      the device identifier (optional)
     * @param accountId     the account ID of the user performing the search (required)
     * @param location      a [Location] to use for location-based filtering (optional)
     * @param latitude      latitude for location-based filtering (optional)
     * @param longitude     longitude for location-based filtering (optional)
     * @param keyword       optional search keyword to filter results
     * @param sortField     the field to sort connections by (optional)
     * @param descending    if the sort should be applied in reverse order (optional)
     * @param activeOnly    whether to filter to active connections only (optional)
     * @param start         start index in complete dataset for paging (optional)
     * @param limit         number of records to return (optional)
     * @return a [ConnectionGroupSearchResponse] with search results
     */
    public suspend fun performGroupSearch(deviceId: String? = null, accountId: Long, location: Location? = null, latitude: Double? = null, longitude: Double? = null, keyword: String? = null, sortField: ConnectionGroupApiMap? = null, descending: Boolean? = null, activeOnly: Boolean? = null, start: Int? = null, limit: Int? = null): ConnectionGroupSearchResponse = coroutineScope {
        // LinkedHashMap keeps keys in insertion order, so the map holds parameters in the order of
        // the add calls below. The value type is non-null Any, so the map itself cannot hold a
        // null value.
        val map: MutableMap<String, Any> = LinkedHashMap()
        add(map, "deviceId", deviceId)
        // accountId is the only non-nullable parameter, so it is always handed to add; every other
        // argument defaults to null.
        add(map, "accountId", accountId)
        // A Location and separate latitude/longitude are all accepted, each under its own key.
        // Nothing here makes one override another or checks that they agree.
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        add(map, "keyword", keyword)
        add(map, "sortField", sortField)
        add(map, "descending", descending)
        add(map, "activeOnly", activeOnly)
        add(map, "start", start)
        add(map, "limit", limit)
        // The constructor reference is the factory processCall uses to build the typed result.
        // coroutineScope returns only once the work started inside it has finished, and a failure
        // there cancels the scope and is rethrown to the caller.
        processCall(altazo.api().connectionApi().performGroupSearch(map), ::ConnectionGroupSearchResponse)
    }

    /**
     * Rejects a connection from a friend.
     *
     * @param deviceId            the device identifier (optional)
     * @param accountId           the account ID of the user rejecting the connection (required)
     * @param friendAccountId     the account ID of the friend's connection to reject (required)
     * @param appKey              the application key (optional)
     * @param notifyFriend        whether to notify the friend of the rejection (optional)
     * @param notificationMessage a message to send to the friend along with the rejection (optional)
     * @return a [AltazoResponse] indicating success or failure
     */
    public suspend fun rejectConnection(deviceId: String? = null, accountId: Long, friendAccountId: Long, appKey: String? = null, notifyFriend: Boolean? = null, notificationMessage: String? = null): AltazoResponse = coroutineScope {
        // accountId and friendAccountId are both required, while notificationMessage is added even
        // when notifyFriend is null or false; nothing here ties the two together.
        val map: MutableMap<String, Any> = LinkedHashMap()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "friendAccountId", friendAccountId)
        add(map, "appKey", appKey)
        add(map, "notifyFriend", notifyFriend)
        add(map, "notificationMessage", notificationMessage)
        processCall(altazo.api().connectionApi().rejectConnection(map), ::AltazoResponse)
    }

    /**
     * Removes a connection between two user accounts.
     *
     * @param deviceId           the device identifier (optional)
     * @param accountId          the account ID of the user removing the connection (required)
     * @param friendAccountId    the account ID of the friend's connection to remove (required)
     * @param notifyFriend       whether to notify the friend of the removal (optional)
     * @param removeFromGroups   whether to remove the connection from groups (optional)
     * @return a [AltazoResponse] indicating success or failure
     */
    public suspend fun removeConnection(deviceId: String? = null, accountId: Long, friendAccountId: Long, notifyFriend: Boolean? = null, removeFromGroups: Boolean? = null): AltazoResponse = coroutineScope {
        val map: MutableMap<String, Any> = LinkedHashMap()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "friendAccountId", friendAccountId)
        add(map, "notifyFriend", notifyFriend)
        add(map, "removeFromGroups", removeFromGroups)
        processCall(altazo.api().connectionApi().removeConnection(map), ::AltazoResponse)
    }

    /**
     * Removes a connection from a group.
     *
     * @param returnNulls         whether null properties of the returned object are still included (optional)
     * @param deviceId            the device identifier (optional)
     * @param accountId           the account ID of the user removing the connection (required)
     * @param connectionId        the connection identifier to remove (optional)
     * @param connectionAccountId the account ID of the connection to remove (optional)
     * @param pendingId           the pending item identifier to remove (optional)
     * @param groupId             the group ID to remove the connection from (optional)
     * @param location            a [Location] to use for location data for this action (optional)
     * @param latitude            latitude of current location (optional)
     * @param longitude           longitude of current location (optional)
     * @return a [AltazoResponse] indicating success or failure
     */
    public suspend fun removeConnectionFromGroup(returnNulls: Boolean? = null, deviceId: String? = null, accountId: Long, connectionId: Long? = null, connectionAccountId: Long? = null, pendingId: Long? = null, groupId: Long? = null, location: Location? = null, latitude: Double? = null, longitude: Double? = null): AltazoResponse = coroutineScope {
        // connectionId, connectionAccountId, pendingId and groupId are all optional and added
        // independently. Nothing here checks that any of them is given, so a call with only
        // accountId still goes out.
        val map: MutableMap<String, Any> = LinkedHashMap()
        add(map, "returnNulls", returnNulls)
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "connectionId", connectionId)
        add(map, "connectionAccountId", connectionAccountId)
        add(map, "pendingId", pendingId)
        add(map, "groupId", groupId)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        processCall(altazo.api().connectionApi().removeConnectionFromGroup(map), ::AltazoResponse)
    }

    /**
     * Removes multiple connections from a group.
     *
     * @param deviceId                the device identifier (optional)
     * @param accountId               the account ID of the user removing the connections (required)
     * @param connectionIds           list of connection identifiers to remove (optional)
     * @param connectionAccountIds    list of connection account IDs to remove (optional)
     * @param location                a [Location] to use for location data for this action (optional)
     * @param latitude                latitude of current location (optional)
     * @param longitude               longitude of current location (optional)
     * @return a [AltazoResponse] indicating success or failure
     */
    public suspend fun removeConnectionsFromGroup(deviceId: String? = null, accountId: Long, connectionIds: List<Long>? = null, connectionAccountIds: List<Long>? = null, location: Location? = null, latitude: Double? = null, longitude: Double? = null): AltazoResponse = coroutineScope {
        // Each list is handed to add whole under a single key, and an empty list is passed along
        // like any other value. Any conversion to request form is left to add and the call below.
        val map: MutableMap<String, Any> = LinkedHashMap()
        add(map, "deviceId", deviceId)
        add(map, "accountId", accountId)
        add(map, "connectionIds", connectionIds)
        add(map, "connectionAccountIds", connectionAccountIds)
        add(map, "location", location)
        add(map, "latitude", latitude)
        add(map, "longitude", longitude)
        processCall(altazo.api().connectionApi().removeConnectionsFromGroup(map), ::AltazoResponse)
    }
}
