/*
 * Renders the detail screen for a reserved purchase item in Compose, switching between a
 * redemption-code view and a scrollable detail list based on the view model's showRedemptionCode
 * flag. ReservationDetailUI owns that switch, while ReservationDetailContent builds the list from
 * the view model's purchaseItem and offerItem. Phone, website and address rows are added only when
 * their strings are not blank. Tapping redeem sets showRedemptionCode to true, so the list
 * animates out and the code view animates in. The list's scroll state lives on the view model and
 * is set up on first composition before the LazyColumn reads it.
 */
package com.altazo.views.ui.purchase

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.grayDivider
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.map.CreateMapIntent
import com.altazo.views.utility.telephony.createDialIntent

/**
 * The two AnimatedVisibility blocks read the same flag with opposite values, so only one stays
 * visible once animations finish. During a switch both are briefly on screen, one fading out as
 * the other fades in. Both receive the same modifier.
 */
@Composable
fun ReservationDetailUI(modifier: Modifier = Modifier, viewModel: IPurchaseItemDetailViewModel) {
    AnimatedVisibility(
        visible = viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        RedemptionCode(modifier = modifier, viewModel = viewModel, codeName = stringResource(id = R.string.reservation_code))
    }
    AnimatedVisibility(
        visible = !viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        ReservationDetailContent(
            modifier = modifier,
            model = viewModel
        )
    }
}

/**
 * Only the header image, divider, chosen-location row and redeem button are always present; every
 * other row depends on its source text being non-blank.
 */
@Composable
private fun ReservationDetailContent(modifier: Modifier = Modifier, model: IPurchaseItemDetailViewModel) {
    val purchaseItem = model.purchaseItem
    // remember keeps one PaddingValues instance across recompositions; it is applied to every row
    // except the full-width header image.
    val paddingValues = remember { PaddingValues(horizontal = 20.dp, vertical = 10.dp) }
    val context = LocalContext.current

    // rememberLazyListState can only be called from composable code, so the state is created here
    // and stored on the view model once. Later compositions reuse the stored state instead of
    // replacing it.
    if (!model.isLazyListStateInitialized()) {
        model.lazyListState = rememberLazyListState()
    }

    LazyColumn(
        modifier = modifier,
        state = model.lazyListState
    ) {
        item {
            // image
            PurchaseItemHeaderImage(
                modifier = Modifier.fillMaxWidth(),
                data = model.offerItem.primaryImageUrl
            )
        }
        // The row appears if either text is non-blank. Null date or time ranges become empty
        // strings. The view model must also implement IViewModelFormatTime, or these casts throw
        // ClassCastException.
        if (purchaseItem.title.isNotBlank() || purchaseItem.description.isNotBlank()) {
            item {
                // title/description
                PurchaseItemTitle(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    title = purchaseItem.title,
                    details = purchaseItem.description,
                    dateFrame = purchaseItem.generateOfferDateRange(model as IViewModelFormatTime) ?: "",
                    timeFrame =purchaseItem.generateOfferTimeRange(model as IViewModelFormatTime) ?: ""
                )
            }
        }
        if (model.offerItem.retailerPhoneNumber.isNotBlank()) {
            // Tapping the number launches a dial intent through the composition's context.
            item {
                // phone
                PurchaseItemPhoneListingView(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    phoneNumber = model.offerItem.retailerPhoneNumber,
                    onClickPhone = { context.startActivity(createDialIntent(it)) }
                )
            }
        }
        if (model.offerItem.retailerWebsite.isNotBlank()) {
            item {
                // website
                PurchaseItemWebListingView(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    website = model.offerItem.retailerWebsite,
                    onClickWebsite = { url ->
                        model.navigationSettings.toInternalBrowser(model.scope, url, true)
                    }
                )
            }
        }
        if (model.offerItem.retailerFullAddress.isNotBlank()) {
            // The row gets both the raw and the formatted address; the map intent is built from
            // whatever address the row passes back on tap.
            item {
                // address
                PurchaseItemMapListingView(
                    modifier = Modifier.fillMaxWidth().padding(paddingValues),
                    fullAddress = model.offerItem.retailerFullAddress,
                    fullAddressFormatted = model.offerItem.retailerFullAddressFormatted,
                    onClickMap = { address ->
                        context.startActivity(CreateMapIntent(address))
                    }
                )
            }
        }
        // This divider is always shown and separates the contact rows above from the location and
        // redeem rows below.
        item {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(paddingValues),
                thickness = 1.dp,
                color = grayDivider
            )
        }
        item {
            // stringResource needs a composable scope, so the label is read here rather than
            // inside the non-composable onChooseLocation callback.
            val cancelString = stringResource(id = R.string.cancel)
            // chosen location, tapping opens a list of the offer's locations
            PurchaseItemChosenLocationView(
                modifier = Modifier.fillMaxWidth().padding(paddingValues),
                viewModel = model,
                onChooseLocation = {
                    Utility.showBasicOptionsDialog(context, cancelString) {
                        Column {
                            // One button is shown per offer location, and tapping it reports that
                            // location's list index to the view model. An empty location list
                            // leaves the Column empty.
                            model.offerItem.offerLocations.forEachIndexed { index, offerLocation ->
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(vertical = 10.dp),
                                    context = context,
                                    label = offerLocation.fullAddress,
                                    textColor = LocalThemeTemplate.current.genericsTemplate().text,
                                    onClick = { model.onSelectedOfferLocationIndex(index) }
                                )
                            }
                        }
                    }
                }
            )
        }
        // Redeeming only flips showRedemptionCode, which makes ReservationDetailUI swap this list
        // for the code view.
        item {
            // redeem button
            PurchaseItemRedeemButton(
                modifier = Modifier.fillMaxWidth().padding(paddingValues),
                viewModel = model,
                onClickRedeem = {
                    model.showRedemptionCode = true
                }
            )
        }
    }
}
