/*
 * Shows a pull-to-refresh, paged list of purchase orders in which each row shows an order's title,
 * creation time and amount and passes taps to the view model. PurchasesList keeps its scroll state
 * and paging items on the view model, so the list state is remembered once and paging items are
 * collected only after the view model reports its pager ready. PurchaseRow draws a single order.
 */
package com.altazo.views.ui.purchase

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun PurchasesList(modifier: Modifier = Modifier, viewModel: IPurchasesListViewModel) {
    // To fully initialize lazyListState
    if(!viewModel.isLazyListStateInitialized()) {
        // rememberLazyListState runs only while the view model has no state yet. After that,
        // recompositions reuse the stored state, so scroll position lives as long as the view
        // model.
        viewModel.lazyListState = rememberLazyListState() // Initialize here
    }
    if (viewModel.itemPagerInitialized) {
        // Until itemPagerInitialized is true, lazyPagingItems keeps whatever value the view model
        // already holds.
        viewModel.lazyPagingItems = viewModel.purchases.collectAsLazyPagingItems()
    }

    // The cast needs the view model to also implement IViewModelRefreshable, or a
    // ClassCastException is thrown at runtime.
    viewModel.DefaultPullRefreshBox(modifier, viewModel as IViewModelRefreshable) {
        LazyColumn(modifier = Modifier, state = viewModel.lazyListState) {
            if(viewModel.lazyPagingItemCount > 0) {
                // Indices run from 0 to count minus one. An index whose item is still null
                // produces no row.
                items(viewModel.lazyPagingItemCount) { index ->
                    // Displays the purchases/purchase orders
                    val order = viewModel.lazyPagingItems[index] ?: return@items

                    PurchaseRow(Modifier, order) {
                        // The tap hands back the same order object that this row drew.
                        viewModel.onClickPurchaseOrder(order)
                    }
                }
            }
        }
    }
}

@Composable
fun PurchaseRow(
    modifier: Modifier = Modifier,
    purchase: PurchaseOrder,
    onClick: () -> Unit = { }
) {
    // The context is needed because title and formattedAmount both take a Context.
    val context = LocalContext.current

    Surface(
        modifier = modifier.fillMaxWidth(), onClick = onClick,
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        // The caller's modifier is applied to both the Surface and this Row.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column the remaining width, which leaves the amount text at
            // its natural width on the right.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = purchase.title(context),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    style = MaterialTheme.typography.titleSmall,
                )

                // Display timestamp
                ShowTimestamp(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    time = purchase.timeCreated()
                )
            }

            // Display amount
            Text(
                text = purchase.formattedAmount(context),
                modifier = Modifier.align(Alignment.Top),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
