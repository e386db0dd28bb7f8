/*
 * Builds the location-selection screen in Jetpack Compose on a splash background. If no app bar
 * composer is passed in, it makes its own SimpleAppBarComposer, fills its slots once in a
 * LaunchedEffect and wraps the content in a Scaffold with a top bar; otherwise the content is
 * drawn straight away with the given composer. The content swaps between a location list and a
 * filter panel according to viewModel.showFilter, and shows or hides a progress dialog from
 * showLoadingDialog. Before rendering in a LazyColumn, the list stores a remembered LazyListState
 * and collected paging items back on the view model.
 */
package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.implementations.SimpleAppBarComposer
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.SplashBackground
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.main.MainTopAppBar
import com.altazo.views.ui.search.SearchBarAndFilter

@Composable
fun LocationSelectionView(
    navController: NavController,
    viewModel:ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?
) {
    SplashBackground {
        // The content lambda comes from scaffoldContent and is handed on unchanged; the app bar
        // composer it gets depends on whether appBarComposer is null.
        ScaffoldOrAppBarComposer(
            navController,
            viewModel,
            appBarComposer,
            scaffoldContent(viewModel)
        )
    }
}

@Composable
private fun ScaffoldOrAppBarComposer(
    navController: NavController,
    viewModel:ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?,
    view:@Composable (AppBarComposer,Modifier) -> Unit
){
    if(appBarComposer == null) {
        // Remembered so that the slots set by the effect below persist on the same instance across
        // recompositions.
        val locationSelection = remember {
            SimpleAppBarComposer()
        }
        // Keyed on Unit, so the slots are assigned once when this branch enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            locationSelection.leftActions = scaffoldLeftActions(viewModel)
            locationSelection.title = {
                Text(stringResource(com.altazo.views.R.string.select_location))
            }
            locationSelection.rightActions = AppBarComposer.emptyAction
        }
        // Not handed to the scaffold below
        val leftActions: @Composable () -> Unit = {
            Row {
                locationSelection.leftActions(this)
            }
        }
        // The container colour is the same primaryButton colour used by the Surface in
        // LocationSelectionContent.
        Scaffold(
            topBar = {
                MainTopAppBar(
                    navigationIcon = mainTopAppBarNavigation(locationSelection),
                    title = { locationSelection.title() },
                    actions = mainTopAppBarActions(locationSelection)
                )
            },
            containerColor = LocalThemeTemplate.current.genericsTemplate().primaryButton
        ) { paddingValues ->
            view(locationSelection, Modifier.padding(paddingValues))
        }
    }else{
        // No Scaffold and an empty Modifier here, so any insets or padding are left to the caller
        // that owns this composer.
        view(appBarComposer,Modifier)
    }
}

@Composable
internal fun LocationSelectionContent(
    viewModel:ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?,
    modifier:Modifier) {
    val context = LocalContext.current
    Surface(color = LocalThemeTemplate.current.genericsTemplate().primaryButton) {
        // Both blocks read the same flag, so once animations finish only one of the list and the
        // filter panel is shown; only the filter panel slides horizontally.
        AnimatedVisibility(
            !viewModel.showFilter
        ) {
            locationListContent(viewModel,appBarComposer,modifier)
        }
        AnimatedVisibility(
            viewModel.showFilter,
            enter = slideInHorizontally(),
            exit = slideOutHorizontally()
        ) {
            filterContent(viewModel,appBarComposer)
        }
    }
    // This runs on every recomposition, not only when the flag changes, so show or hide may be
    // called repeatedly with the same value.
    if (viewModel.showLoadingDialog) {
        Utility.showIndeterminateProgress(context)
    } else {
        Utility.hideIndeterminateProgress(context)
    }
}

@Composable
internal fun AssignAppBarComposer(
    viewModel:ILocationSelectionViewModel,
    appBarComposer: AppBarComposer?
){
    // With a null composer the safe call assigns nothing; otherwise the right actions are set
    // once, when this enters composition.
    LaunchedEffect(Unit) {
        appBarComposer?.rightActions = assignRightActions(viewModel)
    }
}

@Composable
fun ShowDoneButton(viewModel:ILocationSelectionViewModel) {
    val context = LocalContext.current
    // The button exists only while a location is selected; the click reads selectedLocation again
    // at that moment rather than capturing it.
    AnimatedVisibility(viewModel.selectedLocation != null) {
        TopAppBarTextButton3(
            text = stringResource(com.altazo.views.R.string.done),
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            viewModel.oClickedDone(context, viewModel.selectedLocation!!)
        }
    }
}

@Composable
internal fun LocationSelectionInternal(modifier:Modifier, viewModel:ILocationSelectionViewModel){
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each filterable first refreshes its state from the view model, then showFilter turns
        // true, which swaps the visible pane in LocationSelectionContent.
        SearchBarAndFilter(
            viewModel = viewModel,
            onFilterClick = {
                viewModel.filterables.forEach { filterable ->
                    filterable.updateFilter(viewModel)
                }
                viewModel.showFilter = true
            }
        )
        Surface(color = Color.Transparent) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = com.altazo.views.R.string.select_location),
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(15.dp))

                // The state is created only the first time and kept on the view model, so later
                // recompositions reuse it and the scroll position is kept.
                if (!viewModel.isLazyListStateInitialized()) {
                    viewModel.lazyListState = rememberLazyListState()
                }
                // Until the pager is initialized, lazyPagingItems keeps whatever value it held
                // before and nothing is collected here.
                if (viewModel.itemPagerInitialized) {
                    viewModel.lazyPagingItems = viewModel.propertiesFlow.collectAsLazyPagingItems()
                }

                // The view model is passed twice: once as the view model and once as the
                // ILazyPagingItems source of rows.
                ShowSelectableLocations(
                    Modifier.fillMaxWidth(),
                    viewModel,
                    viewModel.lazyListState,
                    viewModel
                )
            }
        }
    }
}

@Composable
private fun ShowSelectableLocations(
    modifier:Modifier,
    viewModel:ILocationSelectionViewModel,
    state:LazyListState,
    lazyPagingItems: ILazyPagingItems<RetailerLocation>) {

    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        // The row count comes from lazyPagingItemCount, and locationItem builds each row from the
        // same paging source and view model.
        items(
            count = lazyPagingItems.lazyPagingItemCount,
            itemContent = locationItem(lazyPagingItems, viewModel)
        )
    }
}
