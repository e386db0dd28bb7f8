/*
 * Shows wallet offers as one horizontal row inside a pull-to-refresh vertical list. The view model
 * holds the shared list state and the paging items. Each paged purchase order is expanded into
 * cards for its OFFER-type items, and a click on a card goes to viewModel.onRedeem.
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
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

@Composable
fun WalletOffersList(
    modifier: Modifier = Modifier,
    viewModel: IWalletOffersListViewModel) {

    // The list state is created on the first composition and stored on the view model, so later
    // compositions reuse that same state.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // Paging items are collected only once the pager exists; until then lazyPagingItems is left as
    // it is.
    if (viewModel.itemPagerInitialized){
        viewModel.lazyPagingItems = viewModel.purchaseOrders.collectAsLazyPagingItems()
    }

    // This cast throws ClassCastException if the view model does not also implement
    // IViewModelRefreshable.
    viewModel.DefaultPullRefreshBox(modifier = modifier,
        viewModel = viewModel as IViewModelRefreshable,
        content = {
            LazyColumn(state = viewModel.lazyListState) {
                // The column has a single item, and that item holds the whole horizontal row.
                item {

                    // row lazy state
                    val lazyRowState = rememberLazyListState()

                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = lazyRowState,
                        contentPadding = PaddingValues(5.dp)
                    ) {
                        // row content
                        if (viewModel.lazyPagingItemCount > 0) {
                            // Each index is one purchase order. It can produce zero cards or
                            // several, depending on how many of its items are offers.
                            items(viewModel.lazyPagingItemCount) {index ->
                                val item = viewModel.lazyPagingItems[index]
                                // LazyPagingItems returns null for an entry that has not been
                                // loaded yet, so nothing is drawn for it.
                                if (item != null){
                                    for (purchaseItem in item.purchaseItems) {
                                        if (purchaseItem.type == PurchaseItemType.OFFER){
                                            OfferCell(modifier = Modifier, offer = purchaseItem, viewModel = viewModel, onClick = {
                                                viewModel.onRedeem(purchaseItem)
                                            })
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun OfferCell(
    modifier: Modifier = Modifier,
    offer: PurchaseItem,
    viewModel: IWalletOffersListViewModel,
    onClick: () -> Unit = {}
) {
    // For example, a purchaseItemId of 42 gives the test tag "walletOffer_42".
    val testTag = "walletOffer_${offer.purchaseItemId}"
    val navigationSettings = viewModel.navigationSettings
    WalletOfferCardCell(modifier, testTag, navigationSettings, offer, { onClick() })
}
