/*
 * Gathers the filtering, refresh, dialog, lazy list, paging, calendar, search and loaded-once
 * contracts into one view model type. It adds a list of content detail rows and a call to refresh
 * the search. The pager yields ISourceItem values, while the row list holds
 * ContentDetailRowContent.
 */
package com.altazo.app.ui.scores

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.calendar.ICalendarViewModel
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowAlertDialog
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel

interface IScoresListViewModel : IFilterViewModel, IViewModelRefreshable, IViewModelShowAlertDialog,
    IViewModelShowLoadingDialog,
    ILazyListState,
    ILazyRmItemPager<ISourceItem>,
    ICalendarViewModel,
    ISearchViewModel,
    IViewModelHasBeenLoadedOnce {

    /**
     * The list is mutable, so code holding the view model can change the same rows that the view
     * model exposes.
     */
    val contentList: MutableList<ContentDetailRowContent>

    fun refreshSearch()
}
