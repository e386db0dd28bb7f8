/*
 * Adapts a pager of offer entities into the calendar's item list. Update is composable and binds
 * lazyPagingItems to the pager's flow, so it has to run in composition before calendarItems is
 * read. Each read of calendarItems builds a new list, wrapping every loaded entity in an
 * EventCalendarItem and dropping invalid offers.
 */
package com.altazo.views.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager

class EventCalendarItemList(
    val itemPager: ILazyRmItemPager<OfferEntity>
    ) : ICalendarItemList, ILazyPagingItems<OfferEntity> by DefaultLazyPagingItems() {

    override var needsUpdate: Boolean by mutableStateOf(true)

    @Composable
    override fun Update() {
        // collectAsLazyPagingItems only works inside composition, and this assignment repeats on
        // every recomposition.
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    // Entries that are not loaded yet are skipped.
    override val calendarItems: List<ICalendarItem> get() = (0 until lazyPagingItemCount).mapNotNull { index ->
            lazyPagingItems[index]?.let { EventCalendarItem(Offer.from(it)) }
        }.filter { it.isValidItem() }
}
