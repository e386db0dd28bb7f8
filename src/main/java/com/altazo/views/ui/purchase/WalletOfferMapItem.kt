/*
 * Shows the retailer's address as a map listing item in a lazy list, passing both the full and the
 * formatted address from the view model's offer item. When the map is tapped, the map info that
 * the listing view hands back becomes an intent, which is started from the held Context.
 */
package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.views.utility.map.CreateMapIntent

private class WalletOfferMapItem(
    private val values: PaddingValues,
    private val viewModel: IPurchaseItemDetailViewModel,
    private val context: Context
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PurchaseItemMapListingView(
            modifier = Modifier.fillMaxWidth().padding(values),
            fullAddress = viewModel.offerItem.retailerFullAddress,
            formattedAddress = viewModel.offerItem.retailerFullAddressFormatted,
            onMapClicked = {
                context.startActivity(CreateMapIntent(mapInfo = it))
            }
        )
    }
}
