/*
 * Shows a paged, pull-to-refresh list of ticket offers inside a themed surface, with back handling
 * and an app bar. TicketListView gets a Hilt view model, gives it the navigation settings, and
 * sets up back handling and the app bar. TicketListUI then binds the view model's list state and
 * paging items and draws each offer as a TicketRow. The view model holds the shared state
 * (navigation settings, list state, paging items), and pressing a row's button sends that offer to
 * its addToShoppingCart.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun TicketListView(navigationSettings: MasterNavigationSettings, appBarComposer: AppBarComposer) {
    val uiState = hiltViewModel<TicketListViewModel>()
    // Set again on every recomposition, so the BackHandler lambda and the app bar's back icon read
    // the settings passed in most recently.
    uiState.navigationSettings = navigationSettings
    BackHandler { uiState.navigationSettings.onBack() }
    AssignAppBar(uiState, appBarComposer)
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().genericSurfaceColor,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        TicketListUI(uiState)
    }
}

@Composable
private fun AssignAppBar(viewModel: BaseTicketListViewModel, appBarComposer: AppBarComposer) {
    // With Unit as the key, the effect runs once when this enters composition, so the app bar
    // slots are set once and are not set again on recomposition.
    LaunchedEffect(key1 = Unit) {
        appBarComposer.leftActions = { BackNavigationIcon(viewModel.navigationSettings.onBack) }
        appBarComposer.title = {  }
        appBarComposer.rightActions = AppBarComposer.emptyAction
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TicketListUI(viewModel: BaseTicketListViewModel) {
    // The guard means the list state is created only while the view model has none, so one scroll
    // state stays with that view model.
    if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    // Paging items are collected only once the pager is initialized; until then lazyPagingItems is
    // left as the view model already holds it.
    if(viewModel.itemPagerInitialized) viewModel.lazyPagingItems = viewModel.tickets.collectAsLazyPagingItems()
    viewModel.DefaultPullRefreshBox(modifier = Modifier, viewModel = viewModel) {

        LazyColumn(modifier = Modifier
            .fillMaxSize(),
            state = viewModel.lazyListState) {
            if (viewModel.lazyPagingItemCount > 0) {
                items(viewModel.lazyPagingItemCount) { dataIndex ->
                    val item = viewModel.lazyPagingItems[dataIndex] ?: return@items
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The paged content must be an Offer, or this cast throws.
                        val offer = item.content as Offer
                        TicketRow(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp), title = offer.title, discountPrice = offer.discountPrice, price = offer.price) {
                            viewModel.addToShoppingCart(offer)
                        }
                        // A divider goes only between rows: with 3 items, indices 0 and 1 get one
                        // and index 2 does not.
                        if (dataIndex < viewModel.lazyPagingItems.itemCount - 1 )
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 10.dp), thickness = 1.dp, color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor
                            )
                    }
                }
            }
            else if(viewModel.isLoadingRefresh) {
                // placeholder item while refreshing without any content
                item {

                }
            }
            // Called inside the LazyColumn scope after the rows, so whatever it adds comes below
            // them.
            viewModel.defaultLoadStateListener()
        }
    }
}

@Composable
private fun TicketRow(
    modifier: Modifier = Modifier,
    title: String,
    discountPrice: Double?,
    price: Double?,
    onSelected: () -> Unit
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top) {
        // A weight of 1f gives the title all the width left over, which pushes the button to the
        // end of the row.
        Text(text = title,
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(1f),
            style = MaterialTheme.typography.titleMedium
        )
        // The button has no content, so its click handler onSelected is all it brings.
        OutlinedButton(onClick = onSelected,
            colors = LocalThemeTemplate.current.genericsTemplate().primaryButtonInvertedTextColors(),
            border = BorderStroke(1.dp, LocalThemeTemplate.current.genericsTemplate().primaryButton)) {
        }
    }
}
