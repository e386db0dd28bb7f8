package com.altazo.common.api

import com.altazo.sdk.responses.WrappedRetailerLocationResponse
import kotlinx.coroutines.coroutineScope

/**
 * Default-bodied suspend calls built on CallProcessorClient; implementers supply altazo and
 * processCall, so each request reuses the shared call processing.
 */
interface IRetailerLocationClient : CallProcessorClient {
    /**
     * Retrieve information for a global location
     *
     * @param deviceId            unique identifier for a user's device
     * @param accountId           account id of user
     * @param retailerLocationId  id of the retailer location to look up
     * @return The RetailerLocation found
     */
    suspend fun getRetailerLocationConsumer(
        deviceId: String,
        accountId: Long,
        retailerLocationId: Long
    ): WrappedRetailerLocationResponse = coroutineScope {
        // Request parameters are keyed by the API's query names; all three are always sent.
        val params = mutableMapOf<String, Any>().apply {
            add("deviceId", deviceId)
            add("accountId", accountId)
            add("retailerLocationId", retailerLocationId)
        }
        // Building the call does not run it; processCall executes it inside this coroutine scope.
        val call = altazo.api().retailerLocationApi().getRetailerLocationConsumer(params)
        // Fallback response used when the call yields no body
        processCall(call) { WrappedRetailerLocationResponse() }
    }
}
