/*
 * Builds the event search screen by getting a Hilt-scoped EventSearchViewModel, configuring it and
 * then showing either the search content or FilterView, depending on viewModel.showFilter. The
 * view model is shared by every composable here and is the only state they read. One refresh runs
 * on first composition, and while isRefreshing is true an indeterminate progress indicator is
 * shown through Utility.
 */
package com.altazo.views.ui.events.search

import com.altazo.common.compose.ui.appbar.composer.interfaces.setRightActions
import com.altazo.common.compose.ui.appbar.composer.interfaces.setTitle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.filter.FilterView
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun EventSearch(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer? = null
) {
    // The apply block runs on every recomposition of EventSearch, so navigationSettings is
    // reassigned and both view-model calls are made again each time.
    val viewModel = hiltViewModel<EventSearchViewModel>().apply {
        DefaultSyncTimeZoneValuesEffect()

        this.navigationSettings = navigationSettings

        // The view model's own enabledFilterTabs are passed back into it here.
        BuildFilterables(enabledFilterTabs)
    }

    EventSearchView(viewModel, appBarComposer)
}

@Composable
private fun EventSearchView(viewModel: EventSearchViewModel, appBarComposer: AppBarComposer?) {
    // The Unit key makes the refresh start once, when EventSearchView enters composition, not on
    // later recompositions.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    AnimatedVisibility(visible = !viewModel.showFilter) {
        // AnimatedVisibility keeps its content composed while the exit animation runs, so this
        // repeated check removes the content as soon as showFilter changes.
        if (!viewModel.showFilter) {
            AssignAppBarComposer(viewModel, appBarComposer)
            EventSearchViewContent(viewModel)
        }
    }
    AnimatedVisibility(
        visible = viewModel.showFilter,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        if (viewModel.showFilter)
            FilterView(viewModel, appBarComposer)
    }
}

@Composable
private fun AssignAppBarComposer(
    viewModel: EventSearchViewModel,
    appBarComposer: AppBarComposer?
) {
    // The Unit key sets the title and actions once each time this composable enters composition,
    // which happens every time the filter closes.
    LaunchedEffect(Unit) {
        appBarComposer?.setTitle {
            Title()
        }
        appBarComposer?.setRightActions {
            RightActions(viewModel)
        }
    }
}

@Composable
fun EventSearchViewContent(viewModel: EventSearchViewModel) {
    val context = LocalContext.current

    // This runs on every recomposition, so show or hide is called again even when isRefreshing has
    // not changed.
    if (viewModel.isRefreshing)
        Utility.showIndeterminateProgress(context, stringResource(id = R.string.loading))
    else
        Utility.hideIndeterminateProgress(context)

    viewModel.DefaultPullRefreshBox(
        modifier = Modifier,
        viewModel = viewModel
    ) {
        val theme = LocalThemeTemplate.current
        val searchTheme = theme.searchBarTemplate()

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = searchTheme.searchBarSurroundingColor
        ) {
            SearchContent(viewModel)
        }
    }
}
