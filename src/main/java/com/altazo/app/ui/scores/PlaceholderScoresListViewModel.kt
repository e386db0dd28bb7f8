/*
 * Provides one shared IScoresListViewModel instance that holds no data. Refresh, alert, loading,
 * list-state and pager behaviour come from default implementations through interface delegation.
 * Calendar fields and selections are Compose state that starts at null or empty. Search and filter
 * properties return fixed values and discard writes, and day queries report no highlight and zero
 * items.
 */
package com.altazo.app.ui.scores

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarItemList
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowAlertDialogViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.filter.filterables.IFilterable
import io.github.taltevio.composecalendar.CalendarState
import io.github.taltevio.composecalendar.header.MonthState
import io.github.taltevio.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate

/**
 * Placeholder [IScoresListViewModel] with empty data, for previews.
 */
val PlaceholderScoresListViewModel: IScoresListViewModel = object : IScoresListViewModel, IViewModelRefreshable by DefaultRefreshable(), IViewModelShowAlertDialog by DefaultShowAlertDialogViewModel(), IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(), ILazyListState by DefaultLazyListState(), ILazyRmItemPager<ISourceItem> by DefaultLazyRmItemPager() {
    // Backed by mutableStateOf, so an assignment causes composables that read it to recompose;
    // null means no calendar state is attached.
    override var calendarState: CalendarState<DynamicSelectionState>? by mutableStateOf(null)

    override var monthState: MonthState? by mutableStateOf(null)

    override var selectedDate: LocalDate? by mutableStateOf(null)

    override fun refreshSearch() {
        TODO("Not yet implemented")
    }

    override fun onMonthChanged() {
        TODO("Not yet implemented")
    }

    // This check and the two below it return false for every date, so no day is drawn as part of a
    // highlighted span.
    override fun isStartHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    override fun isMidHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    override fun isEndHighlightSpan(date: LocalDate): Boolean {
        return false
    }

    // Returns zero for any date, so no day in the calendar shows an item count.
    override fun numberOfItemsOnDay(date: LocalDate): Int {
        return 0
    }

    // The getter builds a new list on each read, so anything added to a returned list is gone on
    // the next access.
    override val contentList: MutableList<ContentDetailRowContent>
        get() = mutableListOf()

    // The getter always returns null and the setter ignores its value, so assigning a search
    // expression has no effect.
    override var searchExpression: String?
        get() = null
        set(value) {}
    // Reads always yield an empty string, whatever was last assigned.
    override var searchValue: String
        get() = ""
        set(value) {}
    override var isLoadingCalendar: Boolean by mutableStateOf(false)

    override fun runSearch() {
        TODO("Not yet implemented")
    }

    override fun stopSearch() {
        TODO("Not yet implemented")
    }

    override val filterables: List<IFilterable>
        get() = emptyList()

    // Calls the interface's own default body; the override adds no behaviour of its own.
    override fun onValueChange(input: String) {
        super.onValueChange(input)
    }

    override fun performOnFirstLoad(activation: () -> Unit) {
        super.performOnFirstLoad(activation)
    }
    // The setter discards writes, so this property stays true.
    override var hasBeenLoadedOnce: Boolean
        get() = true
        set(value) {}
    // Unlike contentList, this is one stored snapshot-state list, so additions persist across
    // reads and are observed by Compose.
    override val calendarItemLists: MutableList<ICalendarItemList> = mutableStateListOf()

    override var selectedCalendarItem: ICalendarItem? by mutableStateOf(null)

    override var selectedTimeSlot: ITimeSlot? by mutableStateOf(null)

    // Same as calendarItemLists: a stored, observable list that starts empty.
    override var shownTimeSlots: MutableList<ITimeSlot> = mutableStateListOf()

    override fun performClearSearch() {
        super.performClearSearch()
    }

    // This flag and the two below it always read false and ignore assignments, so search and
    // filter UI stay inactive.
    override var hideImeForSearch: Boolean
        get() = false
        set(value) {}
    override var searchActive: Boolean
        get() = false
        set(value) {}
    override var showFilter: Boolean
        get() = false
        set(value) {}

    // An empty list, so no filter tabs are offered.
    override val enabledFilterTabs: List<FilterViewTabItem>
        get() = emptyList()
    override var searchIsError: Boolean
        get() = false
        set(value) {}

}
