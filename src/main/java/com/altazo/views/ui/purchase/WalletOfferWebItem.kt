/*
 * Shows the retailer's website as a full-width, padded lazy list item.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class WalletOfferWebItem(
    private val values: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PurchaseItemWebListingView(
            modifier = Modifier.fillMaxWidth().padding(values),
            website = viewModel.offerItem.retailerWebsite,
            navigateToWebSite = {
                viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, it, true)
            }
        )
    }
}
