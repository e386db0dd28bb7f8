package com.altazo.app_common.datamodel.interfaces

import com.altazo.common.compose.datamodel.reservation.AvailabilitySlot

/**
 * Interface for a reservable item.
 */
interface IWorksOnReservable {
    /**
     * Search for availability slots.
     * @param reservable the reservable item
     * @param accountId the account id
     * @param startDate the start date
     * @param endDate the end date
     * @param start the start index
     * @param limit the limit
     */
    suspend fun searchAvailabilitySlots(
        reservable: IReservable,
        accountId: Long,
        startDate: Long? = null,
        endDate: Long? = null,
        start: Int? = null,
        limit: Int? = null
    ): List<AvailabilitySlot>?
}
