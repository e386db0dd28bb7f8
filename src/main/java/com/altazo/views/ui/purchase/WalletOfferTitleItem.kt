/*
 * Renders the purchase item's title and description as a full-width lazy list item, padded by the
 * given values. It reads straight from a PurchaseItem, while most other items here read from the
 * detail view model.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.purchase.PurchaseItem

private class WalletOfferTitleItem(
    private val values: PaddingValues,
    private val purchaseItem: PurchaseItem
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PurchaseItemTitle(
            modifier = Modifier.fillMaxWidth().padding(values),
            title = purchaseItem.title,
            details = purchaseItem.description
        )
    }
}
