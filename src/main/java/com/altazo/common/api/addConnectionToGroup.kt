package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.responses.AltazoResponse

/**
 * Adds one connection to one group.
 *
 * @param deviceId the device ID.
 * @param accountId the account ID.
 * @param returnNulls Optional. Keeps fields with null values in generated JSON response.
 * @param connectionId Optional. connection ID to add to group
 * @param connectionAccountId Optional. Account ID of connection being added
 * @param pendingId Optional. Pending ID of connection being added
 * @param groupId Optional. Group ID to move connection into
 * @param location Optional. GPS location of device
 * @param latitude Optional. Latitude of current location.
 * @param longitude Optional. Longitude of current location.
 *
 * @return [AltazoResponse]
 */
suspend fun IConnectionClient.addConnectionToGroup(
    deviceId: String?= null,
    accountId: Long,
    returnNulls: Boolean?= null,
    connectionId: Long?= null,
    connectionAccountId: Long?= null,
    pendingId: Long?= null,
    groupId: Long?= null,
    location: Location?= null,
    latitude: Double?= null,
    longitude: Double?= null
): AltazoResponse {

    // LinkedHashMap keeps insertion order, so the parameters are passed in the order they are
    // added below. Only accountId is non-null; every other value may be null and goes to add
    // unchanged.
    val urlParams = LinkedHashMap<String, Any>().also {
        it.add("deviceId", deviceId)
        it.add("accountId", accountId)
        it.add("returnNulls", returnNulls)
        it.add("connectionId", connectionId)
        it.add("connectionAccountId", connectionAccountId)
        it.add("pendingId", pendingId)
        it.add("groupId", groupId)
        it.add("location", location)
        it.add("latitude", latitude)
        it.add("longitude", longitude)
    }

    // Nothing here requires connectionId, connectionAccountId or pendingId to be set, so all three
    // may be null together.
    val call = altazo.api().connectionApi().addConnectionToGroup(urlParams)
    return call.processCall<AltazoResponse>(::AltazoResponse)
}
