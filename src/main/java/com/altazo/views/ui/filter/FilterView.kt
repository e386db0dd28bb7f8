/*
 * Shows a tabbed filter screen whose pages come from the view model's enabled tabs, each backed by
 * the view model of the matching filterable. While showFilter is true, FilterView also puts Back,
 * a title and a Done action into the app bar. Done calls applyFilter on every filterable with the
 * shared view model and then closes the screen, while Back closes it without applying anything. If
 * the view model can be refreshed, it is refreshed when FilterView leaves the composition.
 */
package com.altazo.views.ui.filter

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setLeftActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.interests.InterestsFilterView
import com.altazo.views.ui.filter.location.LocationFilterView
import com.altazo.views.ui.filter.sorts.SortsFilterView
import com.altazo.views.ui.main.MainAppBarComposer

@Composable
fun FilterView(
    viewModel: IFilterViewModel,
    composer: AppBarComposer? = null,
) {
    // The app bar is taken over only while the filter is visible, so the effect inside
    // AssignAppBar starts again each time showFilter turns true.
    if (viewModel.showFilter) {
        AssignAppBar(viewModel, composer, viewModel.filterables)
    }
    FilterViewContent(viewModel, viewModel.filterables)
    if (viewModel is IViewModelRefreshable) {
        // Because the key is Unit, onDispose runs once, when FilterView leaves the composition,
        // not on each recomposition. Any filter changes applied before that are refreshed in a
        // single call.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.refresh()
            }
        }
    }
}
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FilterViewContent(
    viewModel: IFilterViewModel,
    filterables: List<IFilterable>
) {
    // The theme template supplies the surface, tab row and indicator colors used below.
    val viewTheme = LocalThemeTemplate.current.filterTemplate()
    Surface(
        color = viewTheme.filterViewSurfaceColor,
        contentColor = viewTheme.filterViewSurfaceContentColor,
        tonalElevation = 0.dp
    ) {
        val tabs = viewModel.enabledFilterTabs
        Column(modifier = Modifier.fillMaxSize()) {
            // With no enabled tabs, neither the tab row nor the pager is built, and only an empty
            // full-size surface is drawn.
            if (tabs.size > 0) {
                // The first page comes from the first enabled tab's tabIndex, and the page count
                // reads tabs.size each time it is asked.
                val state = rememberPagerState(
                    initialPage = tabs[0].tabIndex,
                    pageCount = { tabs.size }
                )
                AppTabRow(
                    pagerState = state,
                    containerColor = viewTheme.filterViewTabRowBGColor,
                    contentColor = viewTheme.filterViewTabTextColor,
                    indicatorColor = viewTheme.filterViewTabIndicatorColor,
                ) {
                    // A tab's position in the enabled list is the pager page it selects, so tab
                    // order follows enabledFilterTabs.
                    tabs.forEachIndexed { index, tab ->
                        AppTab(
                            index = index,
                            pagerState = state,
                            title = tab.title,
                            onClick = {
                                // Selecting the interests tab triggers loading of its tags
                                val interestsIndex = filterables.indexOfFirst { it is InterestsFilterable }
                                if (tab == FilterViewTabItem.Interests && interestsIndex >= 0) {
                                    (filterables[interestsIndex] as InterestsFilterable).interestsFilterViewModel.loadTags = true
                                }
                            }
                        )
                    }
                }

                HorizontalPager(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top,
                ) { page ->
                    val item = tabs[page]
                    // Page numbers index the same tabs list. Each branch shows the first
                    // filterable of the matching type, and the page stays blank if the list holds
                    // none.
                    when (item) {
                        FilterViewTabItem.Location -> {
                            val filterable = filterables.filterIsInstance<LocationSearchFilterable>().firstOrNull()
                            if (filterable != null) {
                                LocationFilterView(filterable.locationSearchViewModel)
                            }
                        }
                        FilterViewTabItem.Interests -> {
                            val filterable = filterables.filterIsInstance<InterestsFilterable>().firstOrNull()
                            if (filterable != null) {
                                InterestsFilterView(filterable.interestsFilterViewModel)
                            }
                        }
                        FilterViewTabItem.Sorts -> {
                            val filterable = filterables.filterIsInstance<SortsFilterable>().firstOrNull()
                            if (filterable != null) {
                                SortsFilterView(filterable.sortsFilterViewModel)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AssignAppBar(
    viewModel: IFilterViewModel,
    composer: AppBarComposer? = null,
    filterables: List<IFilterable>
) {
    val viewTheme = LocalThemeTemplate.current.filterTemplate()
    if (composer is MainAppBarComposer) {

    }
    // The Unit key runs this block only once per appearance of the bar. The lambdas keep the
    // viewModel, filterables and viewTheme from that first composition, so later changes to those
    // values do not reach the actions.
    LaunchedEffect(Unit) {
        composer?.setLeftActions {
            BackNavigationIcon {
                // Back only hides the filter, so nothing the user picked is written to the view
                // model.
                viewModel.showFilter = false
            }
        }

        composer?.setTitle {
            Text("Filter")
        }

        composer?.setRightActions {
            TopAppBarTextButton3(
                text = viewTheme.filterDoneButtonText,
                containerColor = viewTheme.filterDoneButtonContainerColor,
                contentColor = viewTheme.filterDoneButtonContentColor,
                onClick = {
                    for (filterable in filterables) {
                        // Each filterable writes its own selection into the view model in list
                        // order, and only after all of them have run is the filter hidden.
                        filterable.applyFilter(viewModel)
                    }
                    viewModel.showFilter = false
                }
            )
        }
    }
}
