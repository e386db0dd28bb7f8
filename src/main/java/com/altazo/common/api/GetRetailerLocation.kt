/*
 * Fetches one retailer location. It puts four keys into an ordered map, passes the map to the
 * API's getRetailerLocation method, and returns what processCall yields with
 * GetRetailerLocationResponseProvider.
 */
package com.altazo.common.api

import com.altazo.sdk.responses.WrappedRetailerLocationResponse

/**
 * Get Retailer Location
 *
 * Gets a retailer location.
 *
 * @return [WrappedRetailerLocationResponse]
 */
suspend fun IRetailerLocationClient.getRetailerLocation(
    deviceId: String?,
    accountId: Long,
    retailerLocationId: Long,
    retailerLocationToken: String?
): WrappedRetailerLocationResponse {
    val params = linkedMapOf<String, Any?>()
    add(params, "deviceId", deviceId)
    add(params, "accountId", accountId)
    // retailerLocationId is required, while retailerLocationToken may be null; both keys are
    // always given to add.
    add(params, "retailerLocationId", retailerLocationId)
    add(params, "retailerLocationToken", retailerLocationToken)
    val call = altazo.api().retailerLocationApi().getRetailerLocation(params)
    return processCall(call, GetRetailerLocationResponseProvider)
}
