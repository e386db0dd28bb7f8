/*
 * Adapts reservation availability search to a reservable object: it takes the id and type from the
 * reservable and passes them to searchAvailability. An invalid response becomes null. A valid one
 * is converted item by item into AvailabilitySlot values.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.interfaces.IWorksOnReservable
import com.altazo.common.api.IReservationClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot
import com.altazo.sdk.Altazo
import javax.inject.Inject

class ReservableClient @Inject constructor(

    override val altazo: Altazo

) : IAltazoClient,
    IReservationClient,
    IWorksOnReservable {

    // -----------------------------------------------------------------------------------------------------------------
    // Seek and Find Objects
    // -----------------------------------------------------------------------------------------------------------------

    override suspend fun searchAvailabilitySlots(
        reservable: IReservable,
        accountId: Long,
        startDate: Long?,
        endDate: Long?,
        start: Int?,
        limit: Int?
    ): List<AvailabilitySlot>? {

        val rid = reservable.reservableId
        val type = reservable.reservableType

        val response = searchAvailability(
            accountId = accountId,
            reservableId = rid,
            reservableType = type,
            startDate = startDate,
            endDate = endDate,
            start = start,
            limit = limit
        )

        val list = response.items

        // Null means the search failed, which callers can tell apart from an empty list, meaning a
        // valid search with no slots.
        return if(!response.isValid())
            null
        else
            list.map {
                // Each raw item becomes one slot, so order and count match the response.
                AvailabilitySlot(it)
            }
    }
}
