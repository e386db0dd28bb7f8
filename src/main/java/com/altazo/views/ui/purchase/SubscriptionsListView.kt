/*
 * Shows a pull-to-refresh, scrollable list of the subscription items found in paged purchase
 * orders, with one tappable row per subscription. SubscriptionsList keeps its list state and
 * paging items on the view model, then walks each loaded order and passes only subscription items
 * to SubscriptionRow. A tap on a row goes back to the view model through onClickItem.
 * SubscriptionRow lays out title and creation time on the left and the formatted amount on the
 * right.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Subscriptions List View
 */
@Composable
fun SubscriptionsList(
    modifier: Modifier = Modifier,
    viewModel: ISubscriptionsListViewModel,
) {
    // The list state is created only when the view model has none yet, so later recompositions
    // reuse the same stored instance.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }

    // Until the pager is ready, lazyPagingItems is left untouched. Once it is ready, the flow is
    // collected on each composition and written back, and the count and indexed reads below depend
    // on it.
    if (viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = viewModel.purchaseOrders.collectAsLazyPagingItems()
    }

    viewModel.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel
    ) {
        LazyColumn(
            modifier = Modifier,
            state = viewModel.lazyListState) {
            // With no loaded orders, the LazyColumn gets no items and stays empty.
            if (viewModel.lazyPagingItemCount > 0) {
                // Each lazy item is one purchase order, not one subscription. An order with three
                // items, two of them subscriptions, gives one lazy item holding two rows. An order
                // with none gives an empty item. A null entry, not yet loaded, also renders
                // nothing.
                items(viewModel.lazyPagingItemCount) { index ->
                    viewModel.lazyPagingItems[index]?.let { purchaseOrder ->
                        // Filter out only subscription items
                        purchaseOrder.purchaseItems.forEach { purchaseItem ->
                            if (purchaseItem.isSubscription) {
                                SubscriptionRow(
                                    modifier = Modifier,
                                    purchaseItem = purchaseItem,
                                    onClick = {
                                        viewModel.onClickItem(purchaseItem)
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

@Composable
fun SubscriptionRow(
    modifier: Modifier = Modifier,
    purchaseItem: PurchaseItem,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val textColor = LocalThemeTemplate.current.genericsTemplate().text
    // Surface supplies the click handling over the whole row on a transparent background, and
    // contentColor gives the texts the theme's text colour.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(),
        color = Color.Transparent,
        contentColor = textColor
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // weight(1f) gives the column all width left after the amount, so the amount keeps its
            // space beside a long title.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = purchaseItem.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = purchaseItem.timeCreated(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The amount is pinned to the top of the row, level with the title, and needs the
            // context for formatting.
            Text(
                text = purchaseItem.formattedAmount(context = context),
                modifier = Modifier.align(alignment = Alignment.Top),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
