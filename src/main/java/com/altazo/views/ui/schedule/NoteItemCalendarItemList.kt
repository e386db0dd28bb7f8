package com.altazo.views.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.paging.note.NoteSourceKey
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

/**
 * The user's scheduled notes, paged from the server, as calendar items.
 */
class NoteItemCalendarItemList(
    val itemPager: ILazyItemPager<NoteSourceKey, Note>
) : ICalendarItemList, ILazyPagingItems<Note> by DefaultLazyPagingItems() {

    override var needsUpdate: Boolean by mutableStateOf(true)

    @Composable
    override fun Update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    // Entries that are not loaded yet are skipped.
    override val calendarItems: List<ICalendarItem>
        get() = (0 until lazyPagingItemCount).mapNotNull { index ->
            lazyPagingItems[index]?.let { NoteItemCalendarItem(it) }
        }.filter { it.isValidItem() }
}
