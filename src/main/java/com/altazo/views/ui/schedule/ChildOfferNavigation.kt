/*
 * Opens the detail screen of the child offer that exactly fills the selected time slot on a given
 * day. When the calendar item wraps an Offer, it converts the date to UTC midnight in epoch
 * milliseconds and adds the slot's start and end offsets. It then queries the first 50 child
 * offers of that parent in the window. It navigates only if one offer's start and end equal those
 * values exactly.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.calendar.ICalendarItem
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import java.time.LocalDate
import java.time.ZoneOffset

internal class ChildOfferNavigation(
    private val calendarItem: ICalendarItem?,
    private val date: LocalDate,
    private val model: BaseScheduleViewModel
) {
    suspend operator fun invoke() {
        (calendarItem?.item as? Offer)?.let {
            // The slot's startTime and endTime are added directly to this millisecond value.
            val param = date.atStartOfDay(
                ZoneOffset.UTC.normalized()
            ).toEpochSecond() * 1000
            val start = param + model.selectedTimeSlot!!.startTime
            val end = param + model.selectedTimeSlot!!.endTime
            // The bounds are widened by one millisecond so the exact slot is included
            val page = model.offerRepository.fetchChildOffersForParent(
                parentOfferId = it.id,
                linkedAudienceId = it.linkedAudienceId,
                page = 0,
                perPage = 50,
                startedSince = start - 1,
                endedBefore = end + 1
            )
            if (page.items.isNotEmpty()) {
                page.items.find { offer -> offer.startDate == start && offer.endDate == end }
                    ?.let { offer ->
                        model.navigationSettings.toOfferDetail.invoke(
                            OfferDetailParameters(
                                locationId = offer.locationId
                            )
                        )
                    }
            }
        }
    }
}
