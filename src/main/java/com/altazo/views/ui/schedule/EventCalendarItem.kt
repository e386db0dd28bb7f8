/*
 * Wraps one Offer as both a calendar entry and a reservable, reading nearly every property from
 * the offer on each access instead of copying it. Identity comes from the offer's location id, not
 * its offer id, so equals and hashCode treat two offers sharing a location id as the same item in
 * sets and maps. Selection is the only state held here, kept in Compose state so composables that
 * read it recompose when it flips.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.common.calendar.ITimeSlot
import com.altazo.sdk.enums.ClassNameApiMap

class EventCalendarItem(override val item: Offer) : IEventCalendarItem, IReservable {

    /**
     * Calendar identity is the location id; the offer id is exposed separately as parentId.
     */
    override val id: Long
        get() = item.locationId

    override val parentId: Long
        get() = item.offerId

    override val type: String
        get() = item.offerType

    override fun equals(other: Any?)= when {
        this === other -> true
        // Only the exact class can be equal, so subclasses never match an instance of this class.
        javaClass != other?.javaClass -> false
        else -> id == (other as EventCalendarItem).id
    }

    override fun hashCode() = id.hashCode()

    override val endDate: Long
        get() = item.endDate

    override val startDate: Long
        get() = item.startDate

    override var isSelected: Boolean by mutableStateOf(false)

    override fun isValidItem(): Boolean = item.isValid

    /**
     * Slots are read from the reservable metadata's availability, so they change whenever the
     * offer's metadata does.
     */
    override val timeSlots: List<ITimeSlot>
        get() = reservableMetaData.availability

    override val isOwnedReservation: Boolean
        get() = false

    override val isScheduledNote: Boolean
        get() = false

    override val isOnSiteEvent: Boolean
        get() = item.locationName.contains("")

    /**
     * A missing price counts as 0.0, so both prices must be set and positive; price 10.0 with
     * discountPrice null gives false.
     */
    override val isPaidEvent: Boolean
        get() = (item.discountPrice ?: 0.0) > 0.0 && (item.price ?: 0.0) > 0.0

    override val linkedAudienceId: Long
        get() = item.linkedAudienceId

    override val locationDescription: String
        get() = item.locationDescription

    override val title: String
        get() = item.title

    override val reservableId: Long
        get() = item.reservableId

    override val reservableType: ClassNameApiMap
        get() = item.reservableType

    override val reservableMetaData: ReservableMetaData
        get() = item.reservableMetaData

    override val isReservable: Boolean
        get() = item.isReservable
}
