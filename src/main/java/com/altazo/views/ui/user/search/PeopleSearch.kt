/*
 * Composes the people search screen from a PeopleSearchViewModel, which holds the shared state:
 * showFilter, currentSearchModeView and isRefreshing. On first composition it refreshes the view
 * model, then shows either the search content, with its app bar setup, or the filter view,
 * depending on showFilter. The content has a search bar whose filter action pushes the view model
 * into each filterable and opens the filter. Below it is a crossfade between list and map modes,
 * which a toggle button in the app bar switches.
 */
package com.altazo.views.ui.user.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarIconButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.ui.main.MainAppBarComposer
import com.altazo.views.ui.search.SearchBarAndFilter
import com.altazo.views.ui.view_model.interfaces.IViewModelPeopleSearchModeView.PeopleSearchModeView

@Composable
fun PeopleSearch(
    viewModel: PeopleSearchViewModel,
    composer: AppBarComposer? = null
){
    // The public entry passes its arguments unchanged to the private view.
    PeopleSearchView(viewModel, composer)
}


@Composable
private fun PeopleSearchView(
    viewModel: PeopleSearchViewModel,
    composer: AppBarComposer? = null
){
    // Keyed on Unit, so refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    AnimatedVisibility(visible = !viewModel.showFilter) {
        // The repeated check drops the content as soon as showFilter becomes true, so the outgoing
        // branch has nothing in it while it animates out.
        if (!viewModel.showFilter) {
            AssignAppBarComposer(viewModel, composer)
            PeopleSearchViewContent(viewModel)
        }
    }
    AnimatedVisibility(
        viewModel.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()) {
        // The same guard applies here: once showFilter turns false, FilterView leaves composition
        // at the start of the slide-out.
        if (viewModel.showFilter) {
            FilterView(viewModel, composer)
        }
    }
}

@Composable
private fun AssignAppBarComposer(
    model: PeopleSearchViewModel,
    composer: AppBarComposer?
){
    if(composer is MainAppBarComposer) {
    }
    // Keyed on Unit, so the title and actions are assigned once per entry into composition. With a
    // null composer nothing is assigned. The lambdas read the model each time the app bar composes
    // them.
    LaunchedEffect(Unit){
        composer?.title = {
                Text(stringResource(id = R.string.people_search_page_title))
            }
        composer?.rightActions = {
                if(LocalThemeTemplate.current.marketplaceSearchTemplate().peopleShowListMapIcon) {
                    // The crossfade is keyed on the mode, so the icon fades whenever the mode
                    // changes.
                    Crossfade(targetState = model.currentSearchModeView) {
                        TopAppBarIconButton3(
                            painter = when (it) {
                                // The icon names the mode the button switches to: the map icon in
                                // list mode and the list icon in map mode.
                                PeopleSearchModeView.List -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchMapIcon
                                PeopleSearchModeView.Map -> LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchListIcon
                            },
                            colorFilter = ColorFilter.tint(
                                LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchModeIconColor
                            ),
                            buttonSize = 60.dp,
                            onClick = remember(model) { {
                                // The click lambda is remembered per model, so the button gets the
                                // same instance across recompositions. Each click flips between
                                // list and map.
                                model.toggleModeView()
                            } }
                        )
                    }
                }
            }
    }
}

@Composable
private fun PeopleSearchViewContent(
    viewModel: PeopleSearchViewModel
){
    val context = LocalContext.current
    // The progress overlay follows isRefreshing on every recomposition of this content: shown
    // while it is true, hidden otherwise.
    if(viewModel.isRefreshing)
        Utility.showIndeterminateProgress(
            context,
            stringResource(id = R.string.loading)
        )
    else Utility.hideIndeterminateProgress(context)
    // The pull-to-refresh box wraps the search bar and the results, so the whole content takes
    // part in the refresh gesture.
    viewModel.DefaultPullRefreshBox(Modifier, viewModel){
        Surface(
            color = Color.Transparent
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            )
            {

                SearchBarAndFilter(viewModel = viewModel){
                    // Each filterable is updated from the current view model before the filter
                    // opens, so the filter starts from the current search state.
                    viewModel.filterables.forEach {
                        it.updateFilter(viewModel)
                    }
                    // Setting the flag makes PeopleSearchView swap this content for FilterView.
                    viewModel.showFilter = true
                }
                Surface(
                    color = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchSurfaceColor,
                    contentColor = LocalThemeTemplate.current.marketplaceSearchTemplate().marketplaceSearchContentColor,
                    tonalElevation = 0.dp
                ) {
                    // List and map results crossfade when currentSearchModeView changes.
                    Crossfade(targetState = viewModel.currentSearchModeView) {
                        when(it){
                            PeopleSearchModeView.List -> PeopleSearchListView(viewModel = viewModel)
                            PeopleSearchModeView.Map -> {
                                // Users are cleared once when the map content enters composition,
                                // that is when switching into map mode, not on each recomposition.
                                LaunchedEffect(Unit) {
                                    viewModel.wipeUsers()
                                }
                                PeopleSearchMapView(viewModel = viewModel)
                            }
                        }
                    }
                }
            }
        }
    }
}
