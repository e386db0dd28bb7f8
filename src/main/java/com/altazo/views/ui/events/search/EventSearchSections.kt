package com.altazo.views.ui.events.search

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView.PeopleSearchModeView

/** App bar title of the event search screen. */
@Composable
internal fun Title() {
    EventSearchTopAppBarTitle()
}

/**
 * App bar action of the event search screen: switches between the list and the map. The icon shows
 * the mode a tap switches to.
 */
@Composable
internal fun RowScope.RightActions(viewModel: EventSearchViewModel) {
    if (LocalThemeTemplate.current.marketplaceSearchTemplate().peopleShowListMapIcon) {
        Crossfade(targetState = viewModel.currentSearchModeView) {
            TopAppBarIconButton3(
                painter = when (it) {
                    PeopleSearchModeView.List -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMapIcon
                    PeopleSearchModeView.Map -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchListIcon
                },
                colorFilter = ColorFilter.tint(
                    LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchModeIconColor
                ),
                onClick = remember(viewModel) { {
                    viewModel.toggleModeView()
                } }
            )
        }
    }
}

/**
 * The search bar with its filter button above the results, shown as a list or a map. Opening the
 * filter first brings every filterable up to the view model's current state.
 */
@Composable
internal fun SearchContent(viewModel: EventSearchViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SearchBarAndFilter(viewModel = viewModel) {
            viewModel.filterables.forEach {
                it.updateFilter(viewModel)
            }
            viewModel.showFilter = true
        }
        Crossfade(targetState = viewModel.currentSearchModeView) {
            when (it) {
                PeopleSearchModeView.List -> EventSearchListView(viewModel = viewModel)
                PeopleSearchModeView.Map -> EventSearchMapView(viewModel = viewModel)
            }
        }
    }
}
