/*
 * Draws a full-width web listing in a lazy list item from the offer's retailer website, and sends
 * a tapped link to the model's navigation settings for the internal browser.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ItemWebListing(
    private val viewModel: IPurchaseItemDetailViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val model = viewModel
        val modifier = Modifier.fillMaxWidth()
        PurchaseItemWebListingView(
            modifier,
            viewModel.offerItem.retailerWebsite,
            {
                model.navigationSettings.toInternalBrowser(model.scope, it, true)
            }
        )
    }
}
