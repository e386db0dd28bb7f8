package com.altazo.views.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager

/**
 * The user's purchased items, paged from the local purchase item table, as calendar items.
 */
class PurchaseItemCalendarItemList(
    val itemPager: ILazyRmItemPager<PurchaseItemEntity>
) : ICalendarItemList, ILazyPagingItems<PurchaseItemEntity> by DefaultLazyPagingItems() {

    override var needsUpdate: Boolean by mutableStateOf(true)

    @Composable
    override fun Update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    // Entries that are not loaded yet are skipped.
    override val calendarItems: List<ICalendarItem>
        get() = (0 until lazyPagingItemCount).mapNotNull { index ->
            lazyPagingItems[index]?.let { PurchaseItemCalendarItem(PurchaseItem.from(it)) }
        }.filter { it.isValidItem() }
}
