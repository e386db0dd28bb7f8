package com.altazo.views.ui.purchase

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.common.compose.ui.theme.GrayDivider
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createDialIntent

// The rows of the wallet offer detail list, in the order the list shows them (the lazy item
// classes WalletOfferHeaderImageItem ... WalletOfferRedeemItem as functions).

/** The offer's header image. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem1(viewModel: IPurchaseItemDetailViewModel) {
    PurchaseItemHeaderImage(
        modifier = Modifier.fillMaxWidth(),
        data = viewModel.imageUrl
    )
}

/** The title and description; the padding insets the content inside the full width. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem2(internalPadding: PaddingValues, offerItem: PurchaseItem) {
    PurchaseItemTitle(
        modifier = Modifier.fillMaxWidth().padding(internalPadding),
        title = offerItem.title,
        details = offerItem.description
    )
}

/** The retailer's phone number; tapping it opens the dialer. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem3(internalPadding: PaddingValues, viewModel: IPurchaseItemDetailViewModel, context: Context) {
    PurchaseItemPhoneListingView(
        modifier = Modifier.fillMaxWidth().padding(internalPadding),
        phoneNumber = viewModel.offerItem.retailerPhoneNumber,
        onClickPhone = {
            context.startActivity(createDialIntent(phoneNumber = it))
        }
    )
}

/** The retailer's website; tapping it opens the in-app browser. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem4(internalPadding: PaddingValues, viewModel: IPurchaseItemDetailViewModel) {
    PurchaseItemWebListingView(
        modifier = Modifier.fillMaxWidth().padding(internalPadding),
        website = viewModel.offerItem.retailerWebsite,
        onClickWebsite = {
            viewModel.navigationSettings.toInternalBrowser.invoke(viewModel.scope, it, true)
        }
    )
}

/** The retailer's address; tapping it opens the maps app. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem5(internalPadding: PaddingValues, viewModel: IPurchaseItemDetailViewModel, context: Context) {
    PurchaseItemMapListingView(
        modifier = Modifier.fillMaxWidth().padding(internalPadding),
        fullAddress = viewModel.offerItem.retailerFullAddress,
        fullAddressFormatted = viewModel.offerItem.retailerFullAddressFormatted,
        onClickMap = {
            context.startActivity(CreateMapIntent(mapInfo = it))
        }
    )
}

/** A divider between the retailer rows and the actions. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem6(internalPadding: PaddingValues) {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(internalPadding),
        thickness = 1.dp,
        color = GrayDivider
    )
}

/** The chosen location, with the cancel dialog behind it. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem7(internalPadding: PaddingValues, viewModel: IPurchaseItemDetailViewModel, context: Context) =
    WalletOfferCancelItem(internalPadding, viewModel, context)

/** The redeem button. */
@Composable
internal fun LazyItemScope.WalletOfferContentItem8(internalPadding: PaddingValues, viewModel: IPurchaseItemDetailViewModel) =
    WalletOfferRedeemItem(internalPadding, viewModel)
