/*
 * Exposes a pager of ContentEntity as a list of calendar items. Update is composable and collects
 * the pager's flow into the lazyPagingItems held by the delegated DefaultLazyPagingItems.
 * calendarItems then reads that collection by index and converts each loaded entity into a
 * ScoreCalendarItem.
 */
package com.altazo.app.ui.scores

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager

class ScoresCalendarItemList(
    val itemPager: ILazyRmItemPager<ContentEntity>,
    val item: HardcodedCategoryResponse,
    val key: String,
) : ILazyPagingItems<ContentEntity> by DefaultLazyPagingItems(), ICalendarItemList {

    override var needsUpdate by mutableStateOf(true)
    @Composable
    override fun Update() {
        this.lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    var isLoading by mutableStateOf(false)

    override val calendarItems: List<ICalendarItem>
        get() {
            val items = mutableListOf<ICalendarItem>()
            // Reads only up to the current item count, and skips null entries.
            for (i in 0 until lazyPagingItemCount) {
                val item = lazyPagingItems[i]
                if (item != null) {
                    // A new ScoreCalendarItem is built on every read, so isSelected set on items
                    // from an earlier read does not carry over.
                    items.add(ScoreCalendarItem(ContentEntity.toContent(item)))
                }
            }


            // The validity filter runs after conversion, so invalid content is built into an item
            // and then dropped.
            return items.filter { it.isValidItem() }
        }

}
