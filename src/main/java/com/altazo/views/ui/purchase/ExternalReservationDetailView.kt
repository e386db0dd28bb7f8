/*
 * Shows the detail screen for an external reservation, switching between a redemption-code pane
 * and a detail pane on the view model's showRedemptionCode flag. The detail pane waits until the
 * model has loaded once. It then builds a scrolling list of back button, title, property,
 * reservation and retailer rows, with a check-out button and a footer note pinned beneath. The
 * button is enabled only when the reservation's end date falls on today, and confirming its dialog
 * launches redeemCheckout on the model's scope. The top-level helpers format check-in and
 * check-out times from the item's start and end dates and read its redeemed state.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import android.text.format.DateUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.app_common.ui.onboarding.locationselection.PropertyItem
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.theme.AppCommonSecondaryTheme3
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import kotlinx.coroutines.launch

// Shared, untracked composable lambda instances for the external reservation detail list.
@Suppress("UNCHECKED_CAST")
internal object ExternalReservationDetailViewSingletons {
    /**
     * Created once with a fixed key and tracked = false, so every user shares one instance; the
     * cast gives it the scope, composer and change-flags shape of a composable lazy item lambda.
     */
    val lambda1 = composableLambdaInstance(
        key = 1493794841,
        tracked = false,
        block = @Composable fun LazyItemScope.() { ExternalReservationDetailViewLambda1() }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Shared instance wrapping the 40dp spacer item, built the same way as lambda1.
     */
    val lambda2 = composableLambdaInstance(
        key = -1097324575,
        tracked = false,
        block = @Composable fun LazyItemScope.() { ExternalReservationDetailViewLambda2() }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}

/**
 * The two panes use opposite conditions on the same flag, so flipping showRedemptionCode fades and
 * slides one pane out while the other enters; during the transition both can be on screen.
 */
@Composable
fun ExternalReservationDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel) {
    AnimatedVisibility(
        visible = viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        // The redemption view is labelled with the reservation_code string.
        RedemptionCode(
            modifier,
            viewModel,
            stringResource(R.string.reservation_code)
        )
    }
    AnimatedVisibility(
        visible = !viewModel.showRedemptionCode,
        enter = fadeIn() + slideInHorizontally(),
        exit = fadeOut() + slideOutHorizontally()
    ) {
        ExternalReservationDetailContent(modifier, viewModel)
    }
}

@Composable
private fun ExternalReservationDetailContent(
    modifier: Modifier = Modifier,
    model: IPurchaseItemDetailViewModel) {

    val purchaseItem = model.purchaseItem
    // Falls back to an empty list when the application holds no properties, so PropertyDetails
    // always receives a list.
    val properties = AppCommonApplication.properties ?: listOf()
    // Remembered so the same 20dp horizontal, 0dp vertical padding object is reused on every
    // recomposition.
    val sidesPadding = remember { PaddingValues(20.dp, 0.dp) }
    val context = LocalContext.current
    // The list state is created once and stored on the model, so the list keeps its scroll
    // position for as long as the model lives, even when this pane leaves composition and returns.
    if (!model.isLazyListStateInitialized()) {
        model.lazyListState = rememberLazyListState()
    }

    // Nothing is drawn until the model reports its first load; before that this pane is empty.
    if(!model.hasBeenLoadedOnce){ return }

    // The list takes weight 1f inside a full-height column, so the button, note and spacers below
    // always stay visible and only the list scrolls.
    Column(modifier = Modifier.fillMaxHeight()) {

        LazyColumn(
            modifier  = modifier
                .weight(1f)
                .padding(sidesPadding),
            state = model.lazyListState
        ) {
            item{ BackButton() }

            // The title row is added only for a non-blank title, and the item's description goes
            // in as its details.
            if(purchaseItem.title.isNotBlank()){
                item { PurchaseItemTitle(title = purchaseItem.title, details = purchaseItem.description) }
            }

            item { PropertyDetails(model, properties) }
            item { ReservationDetails(model) }
            // Each retailer row is added only when its field is non-blank; an offer with just a
            // phone number gets a phone row and no address or website row.
            if(model.offerItem.retailerFullAddress.isNotBlank()) {
                item { RetailerAddress(model, context) }
            }
            if(model.offerItem.retailerPhoneNumber.isNotBlank()) {
                item { RetailerPhone(model, context) }
            }
            if(model.offerItem.retailerWebsite.isNotBlank()) {
                item { RetailerWebsite(model) }
            }
        }

        Box(modifier = Modifier.padding(sidesPadding), contentAlignment = Alignment.TopStart) {

            // Decided by isTodayCheckoutDay, so an end date of tomorrow gives false and the button
            // below is disabled.
            val enabled = isTodayCheckoutDay(model.purchaseItem)

            // Once redeemed, a checked-out pill takes the check-out button's place, styled through
            // its disabled border and content colors and given no click action.
            if(model.hasBeenRedeemed){
                AppCommonSecondaryTheme3 {
                    GenericPillButtonWithText(
                        text = stringResource(R.string.reservation_checked_out),
                        modifier = Modifier.align(Alignment.TopCenter),
                        maxLines = 1,
                        containerColor = Color.Transparent,
                        disabledBorderColor = MaterialTheme.colorScheme.outline,
                        disabledContentColor = MaterialTheme.colorScheme.onSecondary,
                        showBorder = true,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        shape = MaterialTheme.shapes.medium
                    )
                }
            }
            else {
                // The strings are resolved here, during composition, because the click handler
                // runs outside composition, where stringResource cannot be called.
                val context = LocalContext.current
                val checkOutAlertTitle = stringResource(R.string.reservation_check_out_confirmation_title)
                val checkOutAlertMessage = stringResource(R.string.reservation_check_out_confirmation_message)
                val checkOutConfirmationYesBtnText = stringResource(R.string.yes)
                val checkOutConfirmationNoBtnText = stringResource(R.string.no)
                // Disabled, the pill gets an outline-colored fill and a transparent disabled
                // border; enabled, its fill is transparent. Tapping it opens a yes/no dialog, and
                // only the positive answer logs the request and launches redeemCheckout on
                // model.scope.
                GenericPillButtonWithText(
                    text = stringResource(R.string.reservation_check_out),
                    enabled = enabled,
                    modifier = Modifier.align(Alignment.TopCenter),
                    maxLines = 1,
                    containerColor = if (!enabled) MaterialTheme.colorScheme.outline else Color.Transparent,
                    disabledBorderColor = if (enabled) MaterialTheme.colorScheme.secondary else Color.Transparent,
                    disabledContentColor = MaterialTheme.colorScheme.onSecondary,
                    showBorder = true,
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    onClick = {
                        Utility.showBasicAlertDialog(
                            context = context,
                            title = checkOutAlertTitle,
                            message = checkOutAlertMessage,
                            confirmText = checkOutConfirmationYesBtnText,
                            onPositive = {
                                LogCat.i("Reservation Checkout", "User has requested to check out.")
                                model.scope.launch { redeemCheckout(context, model) }
                            },
                            dismissText = checkOutConfirmationNoBtnText,
                        )
                    },
                    shape = MaterialTheme.shapes.medium
                )
            }
        }

        Spacer(Modifier.height(15.dp))

        // This note is shown below the button in every state, redeemed or not.
        val emergenciesText = stringResource(R.string.no_early_check_ins)
        Text(
            text = emergenciesText,
            modifier = Modifier.padding(sidesPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(Modifier.height(30.dp))
    }
}

// "Check In" date and time for this reservation
fun getCheckInTime(
    item: PurchaseItem,
    properties: List<PropertyItem>,
    viewModel: IViewModelFormatTime,
): String {
    // A non-empty transactionMetadata always yields an empty string. When the metadata is null or
    // empty, the item's start date is formatted through getDateTimeString, and a null result also
    // becomes "".
    val transactionMetadata = item.transactionMetadata
    return if(transactionMetadata?.isNotEmpty() == true){
        ""
    }
    else {
        var paymentTime = item.getDateTimeString(item.startDate, viewModel) ?: ""
        paymentTime
    }
}

// "Check Out" date and time for this reservation
fun getCheckOutTime(
    item: PurchaseItem,
    properties: List<PropertyItem>,
    viewModel: IViewModelFormatTime,
): String {
    // Mirrors getCheckInTime but formats endDate: non-empty metadata gives "", otherwise the
    // formatted end date, or "" when formatting returns null.
    val transactionMetadata = item.transactionMetadata
    return if(transactionMetadata?.isNotEmpty() == true){
        ""
    }
    else {
        var paymentTime = item.getDateTimeString(item.endDate, viewModel) ?: ""
        paymentTime
    }
}

/**
 * DateUtils.isToday treats endDate as epoch milliseconds and compares it with the device's current
 * day in the default time zone. Any time today gives true, while yesterday or tomorrow gives
 * false.
 */
fun isTodayCheckoutDay(item: PurchaseItem): Boolean {
    val endTimeDate = item.endDate
    return DateUtils.isToday(endTimeDate)
}

/**
 * Reads the item's isRedeemed flag directly.
 */
fun isReservationCheckedOut(item: PurchaseItem): Boolean {
    return item.isRedeemed
}
