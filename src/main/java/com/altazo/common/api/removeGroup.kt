package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.responses.AltazoResponse

/**
 * Removes a group.
 *
 * @param returnNulls Optional. Keeps fields with null values in generated JSON response.
 * @param deviceId the device ID.
 * @param accountId the account id of the active account generating the request.
 * @param groupId the group to remove
 * @param location Optional. GPS location of device
 * @param latitude Optional. Latitude of current location.
 * @param longitude Optional. Longitude of current location.
 *
 * @return [AltazoResponse]
 */
suspend fun IConnectionClient.removeGroup(
    returnNulls: Boolean?= null,
    deviceId: String?= null,
    accountId: Long,
    groupId: Long,
    location: Location?= null,
    latitude: Double?= null,
    longitude: Double?= null
): AltazoResponse {

    // LinkedHashMap keeps insertion order, so returnNulls comes first here, unlike in
    // addConnectionToGroup.
    val urlParams = LinkedHashMap<String, Any>().also {
        it.add("returnNulls", returnNulls)
        it.add("deviceId", deviceId)
        // accountId and groupId are non-null Long, so both always reach add. The other values may
        // be null.
        it.add("accountId", accountId)
        it.add("groupId", groupId)
        it.add("location", location)
        it.add("latitude", latitude)
        it.add("longitude", longitude)
    }

    val call = altazo.api().connectionApi().removeGroup(urlParams)
    return call.processCall<AltazoResponse>(::AltazoResponse)
}
