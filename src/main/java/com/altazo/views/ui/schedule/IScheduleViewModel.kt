/*
 * Declares the contract a schedule screen's view model meets by combining calendar, scope,
 * load-once, refresh, resume, list-state, paging, analytics, logged-in user and
 * navigation-settings interfaces with a few schedule members. Paging is typed twice: the pager
 * yields OfferEntity while the exposed paging items are ISourceItem. The extra members cover
 * location presence, navigating from a calendar item to its child offer, and loading a
 * reservable's time slots for a date range with a loading flag.
 */
package com.altazo.views.ui.schedule

import com.altazo.app_common.datamodel.interfaces.IReservable
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.calendar.ICalendarItem
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.ui.view_model.interfaces.IViewModelGeneratesClickableAnalytic

interface IScheduleViewModel: ICalendarViewModel,
    IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelRefreshable, IViewModelResumable,
    ILazyListState, ILazyRmItemPager<OfferEntity>, ILazyPagingItems<ISourceItem>,
    IViewModelGeneratesClickableAnalytic,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings {

    val hasLocation: Boolean

    /**
     * Writable, so both the implementation and its callers can set the time-slot loading state.
     */
    var isLoadingTimeSlots: Boolean

    /**
     * The item is nullable, so implementations must handle being called with no selection.
     */
    fun loadAndNavigateToChildOffer(calendarItem: ICalendarItem?)

    /**
     * The range uses Long values of the same kind as the calendar items' startDate and endDate.
     */
    fun loadTimeSlots(
        reservable: IReservable,
        startDate: Long,
        endDate: Long)
}
