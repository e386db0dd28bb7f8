/*
 * Removes one retailer location by putting the device, account and location ids into a keyed body
 * and running the API call through processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.AltazoResponse

/**
 * Removes a retailer location from the specified account.
 */
internal suspend fun IRetailerLocationClient.removeRetailerLocation(
    deviceId: String?,
    accountId: Long,
    retailerLocationId: Long
): AltazoResponse {
    // deviceId may be null, while accountId and retailerLocationId are non-nullable and are always
    // supplied.
    val body = mutableMapOf<String, Any?>().apply {
        add("deviceId", deviceId)
        add("accountId", accountId)
        add("retailerLocationId", retailerLocationId)
    }
    val call = altazo.api().retailerLocationApi().removeRetailerLocation(body)
    return processCall(call, AltazoResponseFactory)
}
