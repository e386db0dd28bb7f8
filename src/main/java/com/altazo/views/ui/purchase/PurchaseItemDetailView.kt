/*
 * Renders the detail screen for one purchase item and ties the view model to the back handling,
 * progress indicator, loading dialog, app bar and a cancel-subscription confirmation result.
 * PurchaseItemDetailView builds one back callback and shares it between the system back handler
 * and the app bar. AssignAppBar sets the app bar's left actions and centred title from the item's
 * type. PurchaseItemDetailUI uses the same type to choose the body composable inside a
 * pull-to-refresh box. Other view model abilities are reached by casting to the loading-dialog and
 * results interfaces, and nothing happens when a cast fails.
 */
package com.altazo.views.ui.purchase

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.datamodel.purchase.PurchaseItemType
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.dialog.alert.AlertDialogAction
import com.altazo.views.ui.main.MainAppBarComposer

@Composable
fun PurchaseItemDetailView(viewModel: IPurchaseItemDetailViewModel, appBarComposer: AppBarComposer) {
    // remember has no keys, so the lambda built on the first composition is kept. It holds the
    // viewModel passed then, but reads that view model's properties fresh each time it runs.
    val onBack: () -> Unit = remember {
        {
            // Back first closes an open redemption code, so one press hides it and the next press
            // navigates. When bottomSheetBack is non-null it is used instead of onBack.
            if(viewModel.showRedemptionCode)viewModel.showRedemptionCode = false
            else (viewModel.navigationSettings.bottomSheetBack ?: viewModel.navigationSettings.onBack).invoke()
        }
    }
    // The system back press and the app bar back action run the same callback, so they behave the
    // same way.
    BackHandler(onBack = onBack)
    // This runs on every recomposition, so the progress indicator follows the current refresh
    // state.
    HandleDialogs(viewModel)
    AssignAppBar(
        model = viewModel,
        appBarComposer = appBarComposer,
        onBackClicked = onBack
    )
    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        PurchaseItemDetailUI(viewModel = viewModel)
    }
    (viewModel as? IViewModelShowLoadingDialog)?.DefaultLoadingDialogImpl(context = LocalContext.current)
    (viewModel as? IViewModelSetGetResultsAndParams)?.GetResult<AlertDialogAction>(key = "CANCEL_SUBSCRIPTION_REQUEST") {
        when(it){
            AlertDialogAction.CONFIRM -> {
                // purchaseItem is read when the result arrives, so the item shown at that moment
                // is the one cancelled.
                viewModel.cancelSubscription(viewModel.purchaseItem)
            }
            else -> {}
        }
    }
}
/**
 * Shows the indeterminate progress only for the first load. For example, hasBeenLoadedOnce=false
 * and isRefreshing=true shows it, while hasBeenLoadedOnce=true and isRefreshing=true hides it.
 * Every other case also calls hide, once per recomposition.
 */
@Composable
private fun HandleDialogs(model: IPurchaseItemDetailViewModel){
    val context = LocalContext.current
    if(!model.hasBeenLoadedOnce && model.isRefreshing){
        Utility.showIndeterminateProgress(context)
    }else{ Utility.hideIndeterminateProgress(context) }
}
/**
 * Only a MainAppBarComposer is configured. Any other composer is left as it is.
 */
@Composable
private fun AssignAppBar(
    model: IPurchaseItemDetailViewModel,
    appBarComposer: AppBarComposer,
    onBackClicked: () -> Unit
){
    when(appBarComposer){
        is MainAppBarComposer -> {
            // LaunchedEffect(Unit) runs once when the screen enters composition. purchaseItem.type
            // is read only then, so a later change of type does not update the app bar.
            LaunchedEffect(Unit){
                // Offers and both kinds of reservation get back plus profile actions.
                // Subscriptions and UNKNOWN get a back action only. The title string is chosen by
                // type.
                when(model.purchaseItem.type){
                    PurchaseItemType.OFFER -> {
                        appBarComposer.leftActions = appBarComposer.leftActionAsBackAndProfile(
                                onClickBack = onBackClicked
                            )
                        // The title is stored as a composable lambda, so LocalContext and the
                        // theme are read when the app bar draws it, not inside the effect. The
                        // 43dp spacer offsets the weighted Text, which takes the rest of the row
                        // and centres its string in that space.
                        appBarComposer.title = { Row {
                            //create some padding to center content with respect to the total width of the appbar
                            Spacer(modifier = Modifier.width(43.dp))
                            Text(
                                text = LocalContext.current.getString(com.altazo.app_common.R.string.wallet),
                                color = LocalThemeTemplate.current.genericsTemplate().textOnPrimary,
                                maxLines = 1,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Center
                            )
                        } }
                    }
                    PurchaseItemType.RESERVATION -> {
                        appBarComposer.leftActions = appBarComposer.leftActionAsBackAndProfile(
                                onClickBack = onBackClicked
                            )
                        appBarComposer.title = { Row {
                            //create some padding to center content with respect to the total width of the appbar
                            Spacer(modifier = Modifier.width(43.dp))
                            Text(
                                text = LocalContext.current.getString(com.altazo.app_common.R.string.reservation),
                                color = LocalThemeTemplate.current.genericsTemplate().textOnPrimary,
                                maxLines = 1,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Center
                            )
                        } }
                    }
                    PurchaseItemType.EXTERNAL_RESERVATION -> {
                        appBarComposer.leftActions = appBarComposer.leftActionAsBackAndProfile(
                                onClickBack = onBackClicked
                            )
                        appBarComposer.title = { Row {
                            //create some padding to center content with respect to the total width of the appbar
                            Spacer(modifier = Modifier.width(43.dp))
                            Text(
                                text = LocalContext.current.getString(com.altazo.app_common.R.string.external_reservation),
                                color = LocalThemeTemplate.current.genericsTemplate().textOnPrimary,
                                maxLines = 1,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Center
                            )
                        } }
                    }
                    PurchaseItemType.SUBSCRIPTION -> {
                        appBarComposer.leftActions = appBarComposer.leftActionAsBackOnly(
                                onClickBack = onBackClicked
                            )
                        appBarComposer.title = { Row {
                            //create some padding to center content with respect to the total width of the appbar
                            Spacer(modifier = Modifier.width(43.dp))
                            Text(
                                text = LocalContext.current.getString(com.altazo.app_common.R.string.subscription),
                                color = LocalThemeTemplate.current.genericsTemplate().textOnPrimary,
                                maxLines = 1,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Center
                            )
                        } }
                    }
                    // UNKNOWN items still get a generic details title, even though the body draws
                    // nothing for them.
                    PurchaseItemType.UNKNOWN -> {
                        appBarComposer.leftActions = appBarComposer.leftActionAsBackOnly(
                                onClickBack = onBackClicked
                            )
                        appBarComposer.title = { Row {
                            //create some padding to center content with respect to the total width of the appbar
                            Spacer(modifier = Modifier.width(43.dp))
                            Text(
                                text = LocalContext.current.getString(com.altazo.app_common.R.string.purchase_item_details),
                                color = LocalThemeTemplate.current.genericsTemplate().textOnPrimary,
                                maxLines = 1,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 18.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Center
                            )
                        } }
                    }
                }
            }
        }
        else -> {}
    }
}
/**
 * The caller's modifier goes to the refresh box, and each detail composable fills that box.
 * Invalid items and UNKNOWN items leave the box empty but still let it be pulled to refresh.
 */
@Composable
fun PurchaseItemDetailUI(
    modifier: Modifier = Modifier,
    viewModel: IPurchaseItemDetailViewModel
) {
    viewModel.DefaultPullRefreshBox(modifier, viewModel) {
        val item = viewModel.purchaseItem

        // isValid is a Boolean, so the else branch covers false and draws nothing.
        when(item.isValid){
            true -> {
                when(item.type){
                    PurchaseItemType.SUBSCRIPTION -> SubscriptionDetailUI(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel
                    )
                    PurchaseItemType.RESERVATION -> ReservationDetailUI(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel
                    )
                    PurchaseItemType.EXTERNAL_RESERVATION -> ExternalReservationDetailUI(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel
                    )
                    PurchaseItemType.OFFER -> WalletOfferDetailUI(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel
                    )
                    PurchaseItemType.UNKNOWN -> { }
                }
            }
            else -> { }
        }
    }
}
