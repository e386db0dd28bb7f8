/*
 * Wraps the user-permission endpoints of altazo.api() as suspend functions that can be called from
 * any coroutine. Each method follows the same path: it switches to dispatcher, copies its
 * arguments into a new mutable map through add, asks userPermissionsApi() for the matching call,
 * and returns whatever processCall yields for that call. The four change operations return
 * AltazoResponse and the two searches return UserPermissionsSearchResponse. Each method hands
 * processCall a lambda that builds an empty instance of its own return type. No method keeps state
 * between calls, so they can be called in any order.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.ApprovalStatus
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.enums.UserPermissionsApiMap
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.UserPermissionsSearchResponse

import kotlinx.coroutines.withContext

/**
 * Every method has a default body, so an implementer of this interface gets the whole permission
 * API without overriding anything declared here.
 */
interface IUserPermissionClient : IClient {

    /**
     * The deviceId default is read from altazo on every call that omits it; passing null
     * explicitly sends null instead of that default.
     */
    suspend fun addUsersToPermissionable(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType?,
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
        // The map building and the request both run on dispatcher rather than on the caller's
        // context, and the caller resumes with the result once withContext returns.
        return withContext(dispatcher) {
            // A fresh map on each call keeps concurrent invocations from sharing parameters, and
            // its keys are handed to the endpoint exactly as written, so renaming a key changes
            // the request.
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            // The four permission flags default to null, so a call that sets only read = true
            // passes true for read and null for write, delete and add to add.
            add(params, "read", read)
            add(params, "write", write)
            add(params, "delete", delete)
            add(params, "add", add)
            // None of the three id lists or audienceIds is required by this signature, so a call
            // that gives none of them still reaches the endpoint with only the permissionable
            // identified.
            add(params, "connectionIds", connectionIds)
            add(params, "connectionAccountIds", connectionAccountIds)
            add(params, "connectionGroupIds", connectionGroupIds)
            add(params, "pending", pending)
            add(params, "admin", admin)
            add(params, "includeFriendGroup", includeFriendGroup)
            // A Location and separate latitude and longitude values are all accepted and passed
            // side by side. Nothing here reconciles them, so a caller that gives both sends both.
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            add(params, "audienceIds", audienceIds)

            // The endpoint is named addConnectionsToPermissionable, not addUsersToPermissionable,
            // which matters when tracing this request on the API side.
            val call = altazo
                .api().userPermissionsApi()
                .addConnectionsToPermissionable(params)

            // The block builds a new, empty AltazoResponse, the type this method returns.
            return@withContext processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * Besides the fields that identify the permissionable, approvalStatus is the only value this
     * call sends, and it defaults to null.
     */
    suspend fun approvePermissionable(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType?,
        permissionableId: Long,
        approvalStatus: ApprovalStatus? = null
    ): AltazoResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            add(params, "approvalStatus", approvalStatus)

            val call = altazo
                .api().userPermissionsApi()
                .approvePermissionable(params)

            return@withContext processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * Unlike removeUsersFromPermissionable, this call takes no connection or audience lists, and
     * apart from the identity fields it sends only optional location data.
     */
    suspend fun leaveFromPermissionable(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType?,
        permissionableId: Long,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null
    ): AltazoResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)

            val call = altazo
                .api().userPermissionsApi()
                .leaveFromPermissionable(params)

            return@withContext processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * The targeting parameters mirror addUsersToPermissionable, but there are no read, write,
     * delete or add flags, and removeFriendGroup takes the place of includeFriendGroup.
     */
    suspend fun removeUsersFromPermissionable(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        permissionableType: PermissionableType?,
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
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            add(params, "connectionIds", connectionIds)
            add(params, "connectionAccountIds", connectionAccountIds)
            add(params, "connectionGroupIds", connectionGroupIds)
            add(params, "removeFriendGroup", removeFriendGroup)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            add(params, "audienceIds", audienceIds)

            val call = altazo
                .api().userPermissionsApi()
                .removeUsersFromPermissionable(params)

            // As in the other change methods, the lambda builds an empty AltazoResponse, and its
            // type has to stay in step with this method's declared return type.
            return@withContext processCall(call) {
                AltazoResponse()
            }
        }
    }

    /**
     * Here permissionableType and permissionableId are both optional, whereas every change method
     * requires a permissionableId and takes permissionableType without a default.
     */
    suspend fun searchPermissions(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        connectionAccountIds: List<Long>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        missionId: Long? = null,
        keyword: String? = null,
        sortField: UserPermissionsApiMap? = null,
        descending: Boolean? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): UserPermissionsSearchResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "connectionAccountId", connectionAccountId)
            add(params, "connectionAccountIds", connectionAccountIds)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            add(params, "missionId", missionId)
            add(params, "keyword", keyword)
            // sortField takes a UserPermissionsApiMap value and is paired with descending. Both
            // are null by default, which leaves ordering to the endpoint.
            add(params, "sortField", sortField)
            add(params, "descending", descending)
            add(params, "pending", pending)
            add(params, "admin", admin)
            // start and limit are forwarded without any bounds check, so a negative or zero value
            // reaches the endpoint unchanged.
            add(params, "start", start)
            add(params, "limit", limit)

            val call = altazo
                .api().userPermissionsApi()
                .search(params)

            return@withContext processCall(call) {
                UserPermissionsSearchResponse()
            }
        }
    }

    /**
     * Compared with searchPermissions, this adds location, latitude, longitude and searchRange,
     * and drops missionId, sortField and descending.
     */
    suspend fun searchPermissionsByDistance(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        connectionAccountId: Long? = null,
        connectionAccountIds: List<Long>? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        searchRange: Double? = null,
        keyword: String? = null,
        pending: Boolean? = null,
        admin: Boolean? = null,
        start: Int? = null,
        limit: Int? = null
    ): UserPermissionsSearchResponse {
        return withContext(dispatcher) {
            val params = mutableMapOf<String, Any?>()
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "connectionAccountId", connectionAccountId)
            add(params, "connectionAccountIds", connectionAccountIds)
            add(params, "permissionableType", permissionableType)
            add(params, "permissionableId", permissionableId)
            add(params, "location", location)
            add(params, "latitude", latitude)
            add(params, "longitude", longitude)
            // searchRange is a Double with no unit conversion or range check here, and it is
            // forwarded exactly as given.
            add(params, "searchRange", searchRange)
            add(params, "keyword", keyword)
            add(params, "pending", pending)
            add(params, "admin", admin)
            add(params, "start", start)
            add(params, "limit", limit)

            val call = altazo
                .api().userPermissionsApi()
                .searchPermissionablesByDistance(params)

            // The lambda returns an empty UserPermissionsSearchResponse, which matches this
            // method's declared type, not the AltazoResponse used by the change methods.
            return@withContext processCall(call) {
                UserPermissionsSearchResponse()
            }
        }
    }
}
