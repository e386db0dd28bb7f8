package com.altazo.views.ui.onboarding.locationselection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.filter.FilterView

/**
 * The screen's body in either host (its own scaffold or the caller's app bar): the done button in
 * the app bar, then the location list or the filter panel.
 */
internal fun scaffoldContent(viewModel: ILocationSelectionViewModel): @Composable (AppBarComposer, Modifier) -> Unit =
    { appBarComposer, modifier ->
        AssignAppBarComposer(viewModel, appBarComposer)
        LocationSelectionContent(viewModel, appBarComposer, modifier)
    }

/**
 * The own app bar's left action: back out of the selection.
 */
internal fun scaffoldLeftActions(viewModel: ILocationSelectionViewModel): @Composable RowScope.() -> Unit =
    { BackNavigationIcon(onBack = viewModel.onBack) }

/**
 * The own app bar's navigation slot: the composer's left actions in a row.
 */
internal fun mainTopAppBarNavigation(appBarComposer: AppBarComposer): @Composable () -> Unit =
    { Row { appBarComposer.leftActions(this) } }

/**
 * The own app bar's actions slot: the composer's right actions in a row.
 */
internal fun mainTopAppBarActions(appBarComposer: AppBarComposer): @Composable () -> Unit =
    { Row { appBarComposer.rightActions(this) } }

/**
 * The app bar's right action: the done button, shown once a location is selected.
 */
internal fun assignRightActions(viewModel: ILocationSelectionViewModel): @Composable RowScope.() -> Unit =
    { ShowDoneButton(viewModel) }

/**
 * The search bar and the selectable locations.
 */
@Composable
internal fun locationListContent(viewModel: ILocationSelectionViewModel, appBarComposer: AppBarComposer?, modifier: Modifier) =
    LocationSelectionInternal(modifier, viewModel)

/**
 * The filter panel, which takes over the app bar while it is shown.
 */
@Composable
internal fun filterContent(viewModel: ILocationSelectionViewModel, appBarComposer: AppBarComposer?) =
    FilterView(viewModel, appBarComposer)

/**
 * One row of the list: the location at the index as a selectable card; tapping it selects it.
 */
internal fun locationItem(
    lazyPagingItems: ILazyPagingItems<RetailerLocation>,
    viewModel: ILocationSelectionViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    lazyPagingItems.lazyPagingItems[index]?.let { location ->
        SelectableLocationCardCell(
            content = location,
            selected = viewModel.selectedLocation?.retailerLocationId == location.retailerLocationId,
            location = location,
            onClick = { viewModel.selectedLocation = it }
        )
    }
}
