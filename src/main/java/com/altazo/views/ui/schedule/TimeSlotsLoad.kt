/*
 * Fills the model's shownTimeSlots with child offers that overlap startDate to endDate, 20 per
 * request. A start of 0 clears the list first. Each further request goes through
 * model._loadTimeSlots with start advanced by the item count, and loadingTimeSlots is cleared
 * after an empty or final page.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.interfaces.IReservable

internal class TimeSlotsLoad(
    private val start: Int,
    private val model: BaseScheduleViewModel,
    private val reservable: IReservable,
    private val endDate: Long,
    private val startDate: Long
) {
    suspend operator fun invoke() {
        if (start == 0) model.shownTimeSlots.clear()
        val page = model.offerRepository.fetchChildOffersForParent(
            linkedAudienceId = reservable.linkedAudienceId,
            page = start,
            perPage = 20,
            startedBefore = endDate,
            endedSince = startDate
        )
        // Results are dropped if another calendar item was selected meanwhile.
        if (reservable == model.selectedCalendarItem) model.shownTimeSlots.addAll(page.items)
        // Keep requesting further pages until the server reports no more results
        if (page.items.isNotEmpty() && page.hasMoreResults) {
            model._loadTimeSlots(reservable, startDate, endDate, start + page.items.size)
        } else {
            model.loadingTimeSlots = false
        }
    }
}
