/*
 * Renders the purchase item's header image at full width as a lazy list item. The image URL is
 * read from the detail view model each time the item composes.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class WalletOfferHeaderImageItem(
    private val viewModel: IPurchaseItemDetailViewModel
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PurchaseItemHeaderImage(
            modifier = Modifier.fillMaxWidth(),
            imageUrl = viewModel.imageUrl
        )
    }
}
