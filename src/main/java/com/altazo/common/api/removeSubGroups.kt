package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.responses.ConnectionGroupResponse

/**
 * Remove one or more subGroups.
 *
 * @param returnNulls Optional. Keeps fields with null values in generated JSON response.
 * @param deviceId the device ID.
 * @param accountId the account id of the active account generating the request.
 * @param groupId the group to remove the subGroups from
 * @param subGroupIds the subGroups to remove.
 * @param location Optional. GPS location of device
 * @param latitude Optional. Latitude of current location.
 * @param longitude Optional. Longitude of current location.
 *
 * @return [ConnectionGroupResponse]
 */
suspend fun IConnectionClient.removeSubGroups(
    returnNulls: Boolean?= null,
    deviceId: String?= null,
    accountId: Long,
    groupId: Long,
    subGroupIds: List<Long>?= null,
    location: Location?= null,
    latitude: Double?= null,
    longitude: Double?= null
): ConnectionGroupResponse {

    // Keys keep their insertion order, the same as in removeGroup.
    val urlParams = LinkedHashMap<String, Any>().also {
        it.add("returnNulls", returnNulls)
        it.add("deviceId", deviceId)
        it.add("accountId", accountId)
        it.add("groupId", groupId)
        // subGroupIds may be null or empty. The list is handed to add whole, with no check for
        // duplicates or emptiness.
        it.add("subGroupIds", subGroupIds)
        it.add("location", location)
        it.add("latitude", latitude)
        it.add("longitude", longitude)
    }

    val call = altazo.api().connectionApi().removeSubGroups(urlParams)
    // Unlike removeGroup, the result is built as a ConnectionGroupResponse through its constructor
    // reference.
    return call.processCall<ConnectionGroupResponse>(::ConnectionGroupResponse)
}
