/*
 * Draws a full-width phone listing in a lazy list item from the view model's offer retailer phone
 * number, and turns taps into a dial intent.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.views.utility.telephony.createDialIntent

class ItemPhoneListing(
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth()
        PurchaseItemPhoneListingView(
            modifier,
            viewModel.offerItem.retailerPhoneNumber,
            { phoneNumber ->
                context.startActivity(createDialIntent(phoneNumber))
            }
        )
    }
}
