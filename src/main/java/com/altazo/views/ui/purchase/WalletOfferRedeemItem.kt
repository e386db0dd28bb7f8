/*
 * Shows a full-width redeem button in a lazy list item; a click only sets the view model's
 * showRedemptionCode flag.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.WalletOfferRedeemItem(
    paddingValues: PaddingValues,
    viewModel: IPurchaseItemDetailViewModel
) {

    // The button receives the view model as well, so it can read its own state; the click handler
    // itself does nothing but set the flag.
    PurchaseItemRedeemButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        viewModel = viewModel,
        onClickRedeem = { viewModel.showRedemptionCode = true }
    )
}
