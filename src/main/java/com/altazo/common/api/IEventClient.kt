/*
 * Builds a parameter map for event attendance and for event-transaction search, then turns the
 * matching event API call into a response. Both methods take the same path: switch to the client's
 * dispatcher, collect each named argument into a fresh map through add, ask altazo's event API for
 * a call built from that map, and pass it to processCall. A lambda that constructs a response with
 * no arguments goes along with each call.
 */
package com.altazo.common.api

import android.location.Location

import com.altazo.sdk.enums.OfferTransactionApiMap
import com.altazo.sdk.responses.EventAttendanceSearchResponse
import com.altazo.sdk.responses.OfferResponse

import kotlinx.coroutines.withContext

/**
 * Implementers inherit these bodies, which use altazo, dispatcher, add and processCall from
 * IClient.
 */
interface IEventClient : IClient {
    /**
     * The deviceId default is read from altazo on each call that omits it, so a changed device id
     * is picked up. Location and latitude/longitude are all passed on; this method does not choose
     * between them.
     */
    suspend fun attendEvent(
        deviceId: String? = altazo.deviceId,
        accountId: Long? = null,
        appKey: String? = null,
        listingId: Long? = null,
        retailerLocationId: Long? = null,
        offerLocationId: Long? = null,
        transactionId: Long? = null,
        status: Int? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
    ): OfferResponse = withContext(dispatcher) {
        // A new map is made on every call, so concurrent calls never share or overwrite each
        // other's parameters.
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "appKey", appKey)
        add(params, "listingId", listingId)
        add(params, "retailerLocationId", retailerLocationId)
        add(params, "offerLocationId", offerLocationId)
        add(params, "transactionId", transactionId)
        add(params, "status", status)
        add(params, "location", location)
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)

        // The call is built only after every add has run, so the map it receives already holds all
        // arguments.
        val call = altazo.api().eventApi().attendEvent(params)
        // The value of processCall is the value of withContext and so becomes this method's
        // return.
        processCall(call) { OfferResponse() }
    }

    /**
     * Unlike attendEvent, accountId has no default and cannot be null, so every caller must supply
     * it. deviceId is again read from altazo on each call that omits it.
     */
    suspend fun searchEventTransactions(
        deviceId: String? = altazo.deviceId,
        accountId: Long,
        keyword: String? = null,
        retailerId: Long? = null,
        retailerLocationId: Long? = null,
        listingId: Long? = null,
        offerId: Long? = null,
        offerLocationId: Long? = null,
        customerAccountIds: List<Long>? = null,
        affiliatedCategoryIds: List<Long>? = null,
        startDate: Long? = null,
        endDate: Long? = null,
        sortField: OfferTransactionApiMap? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        location: Location? = null,
        latitude: Double? = null,
        longitude: Double? = null,
        statuses: List<Int>? = null
    ): EventAttendanceSearchResponse = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "deviceId", deviceId)
        add(params, "accountId", accountId)
        add(params, "keyword", keyword)
        add(params, "retailerId", retailerId)
        add(params, "retailerLocationId", retailerLocationId)
        add(params, "listingId", listingId)
        add(params, "offerId", offerId)
        add(params, "offerLocationId", offerLocationId)
        // Lists, the sortField enum and the paging values start and limit go to add as they are;
        // any encoding is left to add and the API.
        add(params, "customerAccountIds", customerAccountIds)
        add(params, "affiliatedCategoryIds", affiliatedCategoryIds)
        add(params, "startDate", startDate)
        add(params, "endDate", endDate)
        add(params, "sortField", sortField)
        add(params, "descending", descending)
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "location", location)
        add(params, "latitude", latitude)
        add(params, "longitude", longitude)
        add(params, "statuses", statuses)

        val call = altazo.api().eventApi().searchEventTransactions(params)
        // The lambda builds an EventAttendanceSearchResponse with no arguments.
        processCall(call) { EventAttendanceSearchResponse() }
    }
}
