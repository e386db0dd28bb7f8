/*
 * Adds a parent id and event-kind flags to the shared calendar item contract.
 */
package com.altazo.views.ui.schedule

import com.altazo.common.calendar.ICalendarItem

interface IEventCalendarItem: ICalendarItem {

    val parentId: Long

    val isOwnedReservation: Boolean
    val isScheduledNote: Boolean

    val isOnSiteEvent: Boolean
    val isPaidEvent: Boolean

}
