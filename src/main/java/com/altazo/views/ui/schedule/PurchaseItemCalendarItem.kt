package com.altazo.views.ui.schedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ITimeSlot
import com.altazo.sdk.enums.ClassNameApiMap

/**
 * A purchased item (e.g. a reservation) on the schedule calendar. The id is the purchase item's
 * id, the parent id the offer it was bought from.
 */
class PurchaseItemCalendarItem(override val item: PurchaseItem) : ICalendarItem, IReservable {

    override val id: Long
        get() = item.purchaseItemId

    val parentId: Long
        get() = item.itemId

    override val type: String
        get() = item.type.name

    override var isSelected: Boolean by mutableStateOf(false)

    override val startDate: Long
        get() = item.startDate

    override val endDate: Long
        get() = item.endDate

    override val title: String
        get() = item.titleWithQuantity

    override val locationDescription: String
        get() = item.description

    /**
     * A purchase is for one booked slot, so it has no weekly time slots of its own.
     */
    override val timeSlots: List<ITimeSlot>
        get() = listOf()

    override fun isValidItem(): Boolean = item.isValid

    override val isReservable: Boolean
        get() = item.isReservable

    override val reservableId: Long
        get() = item.reservableId

    override val reservableType: ClassNameApiMap
        get() = item.reservableType

    override val linkedAudienceId: Long
        get() = item.linkedAudienceId

    override val reservableMetaData: ReservableMetaData
        get() = item.reservableMetaData

    override fun equals(other: Any?) = when {
        this === other -> true
        javaClass != other?.javaClass -> false
        else -> id == (other as PurchaseItemCalendarItem).id
    }

    override fun hashCode() = id.hashCode()
}
