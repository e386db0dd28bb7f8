/*
 * Shows the retailer's phone number as a full-width, padded lazy list item. A tap builds a dial
 * intent and starts it with the stored Context.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.views.utility.telephony.createDialIntent

private class WalletOfferPhoneItem(
    private val values: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PurchaseItemPhoneListingView(
            modifier = Modifier.fillMaxWidth().padding(values),
            phoneNumber = viewModel.offerItem.retailerPhoneNumber,
            onClickPhone = {
                context.startActivity(createDialIntent(phoneNumber = it))
            }
        )
    }
}
