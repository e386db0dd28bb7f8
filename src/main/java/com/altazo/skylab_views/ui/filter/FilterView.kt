/*
 * Renders a filter screen. While viewModel.showFilter is true, FilterView hands a back arrow, a
 * title and empty right actions to an AppBarComposer. It then draws one pager page per enabled
 * filter tab. Each page shows the view of the first filterable in viewModel.filterables whose type
 * matches its tab. With no enabled tabs, only application sort-order views are shown. When the
 * view model is refreshable, refresh is called as FilterView leaves the composition.
 */
package com.altazo.skylab_views.ui.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TitleWithSubtitle
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.tabs.AppTab
import com.altazo.common.compose.ui.tabs.AppTabRow
import com.altazo.common.compose.ui.tabs.tab_items.FilterViewTabItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.skylab_views.ui.filter.interests.InterestsFilterView
import com.altazo.skylab_views.ui.onboarding.ApplicationSortOrderFilterable
import com.altazo.views.ui.filter.IFilterViewModel
import com.altazo.views.ui.filter.filterables.InterestsFilterable
import com.altazo.views.ui.filter.filterables.IFilterable
import com.altazo.views.ui.filter.filterables.LocationSearchFilterable
import com.altazo.views.ui.filter.filterables.SortsFilterable
import com.altazo.views.ui.filter.location.LocationFilterView
import com.altazo.views.ui.filter.sorts.SortsFilterView
import com.altazo.views.ui.main.MainAppBarComposer

@Composable
fun FilterView(viewModel: IFilterViewModel, composer: AppBarComposer? = null) {
    // The app bar is assigned only while showFilter is true. The back icon set there clears
    // showFilter, so pressing back skips this branch on the next recomposition.
    if (viewModel.showFilter) {
        AssignAppBar(viewModel, composer, viewModel.filterables)
    }
    FilterViewContent(viewModel, viewModel.filterables)
    if (viewModel is IViewModelRefreshable) {
        // The Unit key creates the effect once per entry into composition, so refresh runs once
        // when FilterView leaves it rather than on each recomposition.
        DisposableEffect(Unit) {
            onDispose {
                viewModel.refresh()
            }
        }
    }
}

@Composable
private fun FilterViewContent(viewModel: IFilterViewModel, filterables: List<IFilterable>) {
    val viewTheme = LocalThemeTemplate.current.filterTemplate()
    Surface(
        color = viewTheme.filterViewSurfaceColor,
        contentColor = viewTheme.filterViewSurfaceContentColor,
        tonalElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val enabledTabs = viewModel.enabledFilterTabs
            // Tabs and pages are indexed by position in enabledTabs; for example, [Location,
            // Sorts] gives page 0 for Location and page 1 for Sorts.
            if(enabledTabs.isNotEmpty()){
                // The initial page is the first enabled tab; the page count comes from enabledTabs
                // alone.
                val pagerState = rememberPagerState(initialPage = 0) {
                    enabledTabs.size
                }
                AppTabRow(
                    containerColor = viewTheme.filterViewTabRowBGColor,
                    contentColor = viewTheme.filterViewTabTextColor,
                    indicatorColor = viewTheme.filterViewTabIndicatorColor,
                    pagerState = pagerState,
                ) {
                    // Selecting the Interests tab sets loadTags on the first InterestsFilterable's
                    // view model. If filterables holds none, indexOfFirst returns -1 and nothing
                    // is flagged.
                    enabledTabs.forEachIndexed { index, it ->
                        AppTab(
                            index = index,
                            pagerState = pagerState,
                            text = it.title,
                            onSelect = {
                                val indexSet = filterables.indexOfFirst { it is InterestsFilterable }
                                if (enabledTabs[index] == FilterViewTabItem.Interests && indexSet >= 0) {
                                    (filterables[indexSet] as InterestsFilterable).interestsFilterViewModel.loadTags =
                                        true
                                }
                            }
                        )
                    }
                }
                // Each page finds its filterable by type, not by index, so filterables need not
                // line up with enabledTabs. A tab whose filterable type is absent renders an empty
                // page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top
                ) { page ->
                    val tabItem = enabledTabs[page]
                    when (tabItem) {
                        FilterViewTabItem.Location -> {
                            val locFilterable =
                                filterables.filterIsInstance<LocationSearchFilterable>()
                                    .firstOrNull()
                            locFilterable?.let {
                                LocationFilterView(locationSearchViewModel = it.locationSearchViewModel)
                            }
                        }
                        FilterViewTabItem.Interests -> {
                            val locFilterable =
                                filterables.filterIsInstance<InterestsFilterable>().firstOrNull()
                            locFilterable?.let {
                                InterestsFilterView(selectInterestsViewModel = it.interestsFilterViewModel)
                            }
                        }
                        FilterViewTabItem.Sorts -> {
                            val locFilterable =
                                filterables.filterIsInstance<SortsFilterable>().firstOrNull()
                            locFilterable?.let {
                                SortsFilterView(sortsFilterViewModel = it.sortsFilterViewModel)
                            }
                        }
                    }
                }
            }else{
                // When no tabs are enabled, only ApplicationSortOrderFilterable entries are drawn,
                // stacked in the Column, and every other filterable is ignored.
                filterables.forEach {
                    if(it is ApplicationSortOrderFilterable)
                        ApplicationSortOrderFilterView(Modifier, viewModel, it.applicationSortViewModel)
                }
            }

        }
    }
}

@Composable
private fun AssignAppBar(
    viewModel: IFilterViewModel,
    composer: AppBarComposer? = null,
    list: List<IFilterable>
) {
    val template = LocalThemeTemplate.current.filterTemplate()
    if (composer is MainAppBarComposer) {
        val mainAppBarComposer = composer
    }
    // With the Unit key, the composer slots are written once when AssignAppBar enters composition
    // and are not rewritten on recomposition. A null composer turns every assignment into a no-op.
    LaunchedEffect(Unit) {
        composer?.leftActions = {
            BackNavigationIcon(onBack = { viewModel.showFilter = false })
        }
        composer?.title = {
            TitleWithSubtitle(
                title = "Filter Views",
            )
        }
        // rightActions is replaced with an empty composable, so any actions the composer held
        // before are cleared.
        composer?.rightActions = {
        }
    }
}
