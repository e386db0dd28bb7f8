/*
 * Renders the detail screen for one purchase order: a header, a paged list of the order's items, a
 * divider and a total row. The entry composable gets a Hilt view model, hands it the navigation
 * settings, routes system back presses and draws the list inside the view model's pull-to-refresh
 * box. The list reads its scroll state and paging items from fields on the view model, fills them
 * on composition, and shows nothing when the order is not valid.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings

@Composable
fun PurchaseOrderDetailView(
    navigationSettings: MasterNavigationSettings,
    appBarComposer: AppBarComposer,
) {
    // navigationSettings is reassigned on every recomposition, so the view model always holds the
    // settings most recently passed in.
    val viewModel = hiltViewModel<PurchaseOrderDetailViewModel>().apply {
        this.navigationSettings = navigationSettings
    }
    BackHandler {
        // A bottom-sheet back action takes priority, and onBack runs only when bottomSheetBack is
        // null.
        viewModel.navigationSettings.bottomSheetBack?.invoke() ?: viewModel.navigationSettings.onBack()
    }

    HandleDialogs(viewModel)

    AssignAppBar(viewModel, appBarComposer)

    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        PurchaseOrderDetailUI(viewModel = viewModel)
    }
}

@Composable
private fun HandleDialogs(viewModel: IPurchaseOrderDetailViewModel) {

}

@Composable
private fun AssignAppBar(
    viewModel: IPurchaseOrderDetailViewModel,
    appBarComposer: AppBarComposer,
) {
    // LaunchedEffect(Unit) runs once each time this screen enters composition, so the app bar
    // actions are set once and not on every recomposition.
    LaunchedEffect(Unit) {
        // Replaces whatever right-side actions the shared app bar held with a block that draws
        // nothing.
        appBarComposer.rightActions = {

        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PurchaseOrderDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseOrderDetailViewModel,
) {
    viewModel.DefaultPullRefreshBox(modifier, viewModel) {
        // Ensure LazyList State is initialized
        if (!viewModel.isLazyListStateInitialized()) viewModel.lazyListState = rememberLazyListState()
        // Collection is skipped until the view model reports the pager as initialized, and
        // lazyPagingItems is reassigned on each recomposition once it is.
        if (viewModel.itemPagerInitialized) viewModel.lazyPagingItems = viewModel.purchaseItems.collectAsLazyPagingItems()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {
            // An invalid order gives an empty list, because this early return skips the header,
            // the items, the divider and the total together.
            if (!viewModel.purchaseOrder.isValid) return@LazyColumn
            // The header, divider and total are all sticky headers with fixed keys, so each one
            // pins to the top of the viewport when scrolled to and keeps a stable identity for
            // animateItemPlacement.
            stickyHeader(key = "header") {
                PurchaseOrderHeader(
                    Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    purchaseOrder = viewModel.purchaseOrder
                )
            }
            // Indexing lazyPagingItems[index] also signals the paging library that this position
            // was reached, so more pages load near it. A null placeholder renders nothing for that
            // slot.
            items(viewModel.lazyPagingItemCount) { index ->
                PurchaseItemRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    purchaseItem = viewModel.lazyPagingItems[index] ?: return@items,
                    onClick = {}
                )
            }
            stickyHeader(key = "divider") {
                HorizontalDivider()
            }
            stickyHeader(key = "total") {
                TotalRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateItemPlacement(),
                    purchaseOrder = viewModel.purchaseOrder
                )
            }
        }
    }
}

@Composable
fun PurchaseOrderHeader(
    modifier: Modifier = Modifier,
    purchaseOrder: PurchaseOrder,
) {
    // The order's title is built by a function that takes a Context, so it is read from the
    // composition here.
    val context = LocalContext.current

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Column(
           modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            Text(
                text = purchaseOrder.title(context),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = purchaseOrder.timeCreated(),
                modifier = Modifier.padding(top = 6.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

@Composable
fun PurchaseItemRow(
    modifier: Modifier = Modifier,
    purchaseItem: PurchaseItem,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all leftover width, which pushes the amount to the right
            // edge. Long titles wrap while the amount keeps its natural width.
            Text(
                text = purchaseItem.titleWithQuantity,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = purchaseItem.formattedAmount(context),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

@Composable
fun TotalRow(
    modifier: Modifier = Modifier,
    purchaseOrder: PurchaseOrder,
) {
    val context = LocalContext.current
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.total) + ":",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            // The total is formatted from the order itself, not summed from the paged rows, so it
            // does not depend on how many pages have loaded.
            Text(
                text = purchaseOrder.formattedAmount(context),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
