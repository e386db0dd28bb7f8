/*
 * Shows a pull-to-refresh list whose single row scrolls sideways through paged purchase orders,
 * drawing one cell for each external-reservation item inside them. The composable first sets up
 * the view model's list state and paging items, then reads them back to draw. A click on a cell
 * hands that item to the view model's onAttend.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemType

//region Functions
@Composable
fun ReservationsList(
    modifier : Modifier = Modifier,
    viewModel : IReservationsListViewModel
) {
    // The scroll state is kept on the view model and is created only when absent, so it is not
    // replaced on later recompositions.
    if(!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
    // Paging items are collected only after the view model reports its pager ready; until then the
    // count below decides whether anything is drawn.
    if(viewModel.itemPagerInitialized) viewModel.lazyPagingItems = viewModel.purchaseOrders.collectAsLazyPagingItems()

    viewModel.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel
    ) {
        LazyColumn(
            modifier = Modifier,
            state = viewModel.lazyListState
        ) {
            // The vertical list holds just this one item, so every order scrolls sideways inside
            // it.
            item {
                // Unlike the outer state, this row's scroll state is remembered here, not stored
                // on the view model.
                val state = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    contentPadding = PaddingValues(5.dp)
                ) {
                    if (viewModel.lazyPagingItemCount > 0) {
                        // Each index is one order, not one reservation: an order with three
                        // external reservations draws three cells, one with none draws nothing,
                        // and a not-yet-loaded null entry is skipped.
                        items(viewModel.lazyPagingItemCount) { index ->
                            val purchaseOrder = viewModel.lazyPagingItems[index] ?: return@items

                            // Filter from Purchase items
                            for (purchaseItem in purchaseOrder.purchaseItems) {
                                if (purchaseItem.type == PurchaseItemType.EXTERNAL_RESERVATION) {
                                    ReservationCell(
                                        reservation = purchaseItem,
                                        viewModel = viewModel,
                                        onClick = {
                                            viewModel.onAttend(purchaseItem)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ReservationCell(
    modifier : Modifier = Modifier,
    reservation : PurchaseItem,
    viewModel : IReservationsListViewModel,
    onClick: () -> Unit = { },
) {
    // Renders nothing yet.
}
//endregion
