package com.altazo.sdk.api.common

import android.location.Location
import com.altazo.sdk.Altazo
import com.altazo.sdk.api.AltazoApi
import com.altazo.sdk.api.AltazoApiCall
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.sdk.enums.ConnectionGroupApiMap
import com.altazo.sdk.enums.ProfileFilters
import com.altazo.sdk.exceptions.AltazoException
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.ConnectionGroupResponse
import com.altazo.sdk.responses.ConnectionGroupSearchResponse
import com.altazo.sdk.responses.ConnectionInfoResponse
import com.altazo.sdk.responses.ConnectionListResponse
import com.altazo.sdk.responses.WrappedConnectionResponse

/**
 * ConnectionApi. Routes found in the Connection controller. Written in Kotlin so that callers can pass the
 * parameter map by name (parameters = ...).
 */
class ConnectionApi(altazo: Altazo) : AltazoApi(altazo) {

    init {
        TAG = "ConnectionApi"
    }

    /**
     * Calls /consumer/connection/friend/accept.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun acceptConnection(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/friend/accept",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("friendAccountId", Long::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("notifyFriend", Boolean::class.javaObjectType)
                builder.buildParam("notificationMessage", String::class.java)
                builder.buildParam("gameType", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/addconnection.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun addConnectionToGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/addconnection",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("connectionId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("pendingId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/addconnections.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun addConnectionsToGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/addconnections",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                        .isRequired()
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("connectionIds", Long::class.javaObjectType)
                        .isList()
                        .isRequired()
                builder.buildParam("connectionAccountIds", Long::class.javaObjectType)
                        .isList()
                        .isRequired()
                builder.buildParam("connectionGroupId", Long::class.javaObjectType)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/add.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun addOrUpdateConnection(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<WrappedConnectionResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/add",
            RequestType.POST,
            WrappedConnectionResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("isBlocked", Boolean::class.javaObjectType)
                builder.buildParam("isPartner", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("connectionId", Long::class.javaObjectType)
                builder.buildParam("pendingId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("isTrusted", Boolean::class.javaObjectType)
                builder.buildParam("isFollowing", Boolean::class.javaObjectType)
                builder.buildParam("isContact", Boolean::class.javaObjectType)
                builder.buildParam("ignoreFriendRequest", Boolean::class.javaObjectType)
                builder.buildParam("connectionResponse", Boolean::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/addorupdate.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun addOrUpdateGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/addorupdate",
            RequestType.POST,
            ConnectionGroupResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("name", String::class.java)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("assetId", Long::class.javaObjectType)
                builder.buildParam("connections", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("description", String::class.java)
                builder.buildParam("canViewProfileInfo", Boolean::class.javaObjectType)
                builder.buildParam("canViewGameInfo", Boolean::class.javaObjectType)
                builder.buildParam("canViewFriendInfo", Boolean::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/addsubgroups.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun addSubGroups(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/addsubgroups",
            RequestType.POST,
            ConnectionGroupResponse::class.java,
            { builder ->
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("subGroupIds", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/addorupdate.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun createOrUpdateGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/addorupdate",
            RequestType.POST,
            ConnectionGroupResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("name", String::class.java)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("assetId", Long::class.javaObjectType)
                builder.buildParam("connections", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("description", String::class.java)
                builder.buildParam("metaData", String::class.java)
                builder.buildParam("canViewProfileInfo", Boolean::class.javaObjectType)
                builder.buildParam("canViewGameInfo", Boolean::class.javaObjectType)
                builder.buildParam("canViewFriendInfo", Boolean::class.javaObjectType)
                builder.buildParam("active", Boolean::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/follow/accept.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun followAccept(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/follow/accept",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/follow/reject.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun followReject(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/follow/reject",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/follow/remove.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun followRemove(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/follow/remove",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/follow/request.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun followRequest(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/follow/request",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("approvalNeeded", Boolean::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/get.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun getConnections(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionListResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/get",
            RequestType.POST,
            ConnectionListResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("filter", ConnectionApiMap::class.java)
                        .isList()
                builder.buildParam("keyword", String::class.java)
                builder.buildParam("sortField", ConnectionApiMap::class.java)
                builder.buildParam("start", Int::class.javaObjectType)
                builder.buildParam("limit", Int::class.javaObjectType)
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("descending", Boolean::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/requested/get.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun getConnectionsRequested(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionListResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/requested/get",
            RequestType.POST,
            ConnectionListResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("appKey", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/details/get.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun getGroupDetails(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/details/get",
            RequestType.POST,
            ConnectionGroupResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("combineConnections", Boolean::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/list.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun getGroups(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionInfoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/list",
            RequestType.POST,
            ConnectionInfoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountEmail", String::class.java)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("responseFilters", ProfileFilters::class.java)
                        .isList()
                builder.buildParam("location", Location::class.java)
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/search.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun performGroupSearch(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupSearchResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/search",
            RequestType.POST,
            ConnectionGroupSearchResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder.buildParam("keyword", String::class.java)
                builder.buildParam("sortField", ConnectionGroupApiMap::class.java)
                builder.buildParam("descending", Boolean::class.javaObjectType)
                builder.buildParam("activeOnly", Boolean::class.javaObjectType)
                builder.buildParam("start", Int::class.javaObjectType)
                builder.buildParam("limit", Int::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/friend/reject.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun rejectConnection(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/friend/reject",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("friendAccountId", Long::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("notifyFriend", Boolean::class.javaObjectType)
                builder.buildParam("notificationMessage", String::class.java)
                builder.buildParam("gameType", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/friend/remove.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun removeConnection(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/friend/remove",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("friendAccountId", Long::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("notifyFriend", Boolean::class.javaObjectType)
                builder.buildParam("removeFromGroups", Boolean::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/removeconnection.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun removeConnectionFromGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/removeconnection",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("connectionId", Long::class.javaObjectType)
                builder.buildParam("connectionAccountId", Long::class.javaObjectType)
                builder.buildParam("pendingId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/removeconnections.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun removeConnectionsFromGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/removeconnections",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("connectionIds", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("connectionAccountIds", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("connectionGroupId", Long::class.javaObjectType)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/remove.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun removeGroup(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/remove",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("groupId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/group/removesubgroups.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun removeSubGroups(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionGroupResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/group/removesubgroups",
            RequestType.POST,
            ConnectionGroupResponse::class.java,
            { builder ->
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("accountId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("groupId", Long::class.javaObjectType)
                        .isRequired()
                builder.buildParam("subGroupIds", Long::class.javaObjectType)
                        .isList()
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/friend/request.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun requestConnection(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<AltazoResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/friend/request",
            RequestType.POST,
            AltazoResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("friendAccountId", Long::class.javaObjectType)
                builder.buildParam("approvalNeeded", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("notificationMessage", String::class.java)
                builder.buildParam("gameType", String::class.java)
                builder
            },
            *callback
        )
    }

    /**
     * Calls /consumer/connection/search.
     * @param parameters required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    fun searchConnections(parameters: Map<String, Any?>, vararg callback: Any?): AltazoApiCall<ConnectionListResponse> {
        return createCall(
            this,
            parameters,
            AltazoException.decodeString(""),
            "/consumer/connection/search",
            RequestType.POST,
            ConnectionListResponse::class.java,
            { builder ->
                builder.buildParam("accountId", Long::class.javaObjectType)
                builder.buildParam("keyword", String::class.java)
                builder.buildParam("start", Int::class.javaObjectType)
                builder.buildParam("limit", Int::class.javaObjectType)
                builder.buildParam("appKey", String::class.java)
                builder.buildParam("returnNulls", Boolean::class.javaObjectType)
                builder.buildParam("deviceId", String::class.java)
                builder.buildParam("location", Location::class.java)
                builder.buildParam("latitude", Double::class.javaObjectType)
                builder.buildParam("longitude", Double::class.javaObjectType)
                builder.buildParam("sortField", String::class.java)
                builder.buildParam("descending", Boolean::class.javaObjectType)
                builder.buildParam("hasLocation", Boolean::class.javaObjectType)
                builder
            },
            *callback
        )
    }
}
