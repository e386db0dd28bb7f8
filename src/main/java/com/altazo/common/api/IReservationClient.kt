/*
 * Searches availability of one reservable item on the dispatcher supplied by IClient. It gathers
 * the arguments into a named parameter map, calls the reservation API with it, and hands the
 * result to processCall with the SearchResponse constructor.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.sdk.responses.AvailabilityResponse
import com.altazo.sdk.responses.SearchResponse
import kotlinx.coroutines.withContext

interface IReservationClient : IClient {
    /**
     * The deviceId default is read from altazo on each call that omits it, so a later change to
     * altazo.deviceId is picked up.
     */
    suspend fun searchAvailability(deviceId:String = altazo.deviceId, accountId: Long, reservableId: Long, reservableType: ClassNameApiMap,
                                   startDate: Long? = null, endDate: Long? = null, start: Int? = null, limit: Int? = null): SearchResponse<AvailabilityResponse> {
        return withContext(dispatcher) {
            // The map holds non-null Any, yet the optional dates and paging values passed to add
            // may be null, so add itself decides what happens to a null argument.
            val params = mutableMapOf<String, Any>();
            add(params, "deviceId", deviceId)
            add(params, "accountId", accountId)
            add(params, "reservableId", reservableId)
            add(params, "reservableType", reservableType)
            add(params, "startDate", startDate)
            add(params, "endDate", endDate)
            add(params, "start", start)
            add(params, "limit", limit)
            val t = altazo.api().reservationApi().searchAvailability(params)
            processCall(t, ::SearchResponse)
        }
    }
}
