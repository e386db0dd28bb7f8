/*
 * Builds the schedule screen's scrolling list. It shows a search bar when the view model supports
 * search, then, once data has loaded and tabs are enabled, a tab strip, the tab content and the
 * rows of the tab chosen by currentPage. The class holds only the view model and the shared page
 * index, and GameScheduleViewContentLambda constructs it and calls Content. currentPage is only
 * read here, so whatever writes it decides which tab's rows appear.
 */
package com.altazo.app.ui.schedule

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.search.ISearchViewModel
import com.altazo.views.ui.search.SearchBarAndFilter

/**
 * Content layer for schedule: scrolling mechanism only (LazyColumn + filters + tabs + rows).
 */
class GameScheduleBoxContent(
    private val viewModel: IGameScheduleViewModel,
    private val currentPage: MutableState<Int>
) {
    @Composable
    fun Content() {
        // BoxWithConstraints exposes the available size to the list items built inside it.
        BoxWithConstraints {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = viewModel.lazyListState,
                contentPadding = PaddingValues(0.dp, 0.dp)
            ) {
                // The search bar is the first item only for view models that also implement
                // ISearchViewModel; other view models start directly with the tabs.
                if (viewModel is ISearchViewModel) {
                    item {
                        // The filter action pushes each filterable's settings into the filter view
                        // model before showing the filter; if the view model is not an
                        // IFilterViewModel, the action does nothing.
                        SearchBarAndFilter(viewModel = viewModel) {
                            (viewModel as? IFilterViewModel)?.let {
                                it.filterables.forEach { filterable ->
                                    filterable.updateFilter(it)
                                }
                                it.showFilter = true
                            }
                        }
                    }
                }

                // Until the first load finishes, the list holds at most the search bar.
                if (viewModel.hasBeenLoadedOnce) {
                    if (viewModel.showTabs) {
                        (viewModel as? IViewModelPager)?.let { pageModel ->
                            item {
                                ScheduleTabView(
                                    modifier = Modifier.fillMaxWidth(),
                                    viewModel = viewModel,
                                    tabs = viewModel.contentTabs,
                                    pagerState = pageModel.pagerState
                                )
                            }
                            item {
                                val density = LocalDensity.current
                                val tabContentHeight = constraints.maxHeight.dp
                                ScheduleTabContent(viewModel)
                            }
                        }

                        // The bounds check keeps an index outside contentTabs from throwing, for
                        // example -1, or 3 when there are three tabs; in that case no rows are
                        // added.
                        if (currentPage.value >= 0 && currentPage.value < viewModel.contentTabs.size) {
                            // ShowRows adds the rows to this same LazyColumn scope, so they scroll
                            // together with the header items.
                            ShowRows(
                                lazyListScope = this,
                                viewModel = viewModel,
                                contentList = viewModel.contentTabs[currentPage.value].rowContents
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The schedule's content inside its pull-refresh box: the scrolling list of search bar, tabs and
 * rows for the current page.
 */
@Composable
internal fun GameScheduleViewContentLambda(
    viewModel: IGameScheduleViewModel,
    currentPage: MutableState<Int>
) {
    // A new GameScheduleBoxContent is made on every call; it keeps no state beyond its two
    // references.
    GameScheduleBoxContent(viewModel, currentPage).Content()
}
