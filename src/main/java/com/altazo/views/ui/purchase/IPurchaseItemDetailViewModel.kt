/*
 * Defines a screen model for one purchased item of an order, with default logic for redeeming the
 * item and canceling its subscription through the purchase repository. Implementers supply the
 * order, offer, item and flags. The default methods replace purchaseItem with the item the
 * repository returns and set the matching flag only when that reply is valid; otherwise they show
 * an error. Canceling takes two steps: cancelSubscriptionClicked opens a confirmation dialog keyed
 * CANCEL_SUBSCRIPTION_REQUEST, and cancelSubscription runs the update inside scope with a loading
 * dialog around it.
 */
package com.altazo.views.ui.purchase

import android.content.Context

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.Utility
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelResumable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.common.help.AppHelp
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters

import kotlinx.coroutines.launch

interface IPurchaseItemDetailViewModel : IViewModelScope, IUsesMasterNavigationSettings,
    IViewModelRefreshable, IViewModelResumable, IViewModelHasBeenLoadedOnce,
    ILoggedInUserProvider, IViewModelShowLoadingDialog, IViewModelFormatTime, ILazyListState
{
    val purchaseOrderId:Long

    val purchaseItemId:Long

    val imageUrl:String

    var purchaseOrder : PurchaseOrder
    var offerItem : Offer
    var purchaseItem:PurchaseItem

    var selectedOfferLocation : Offer?

    fun onSelectedOfferLocationIndex(index : Int)

    val purchaseRepository: PurchaseRepository

    var showRedemptionCode : Boolean

    var hasBeenRedeemed : Boolean

    var hasBeenCanceled : Boolean

    // Sends status 2 for the item as the logged-in user. On a valid reply, hasBeenRedeemed is read
    // from the returned item, so the flag reflects what the repository reported. On an invalid
    // reply, no state changes and a basic alert is shown, which needs the passed Context.
    suspend fun redeemPurchaseItem(item: PurchaseItem, context: Context)  {
        // Status 2 marks the item as redeemed
        val purchaseItem = purchaseRepository.updatePurchaseItemStatus(
            loggedInUser.id,
            item.purchaseItemId,
            2
        )
        if (purchaseItem.isValid) {
            this.purchaseItem = purchaseItem
            this.hasBeenRedeemed = this.purchaseItem.isRedeemed
        }
        else {
            Utility.showBasicAlertDialog(
                context,
                AppHelp.string(R.string.error),
                AppHelp.string(R.string.reservation_check_out_cant)
            )
        }
    }

    // Only navigates to a yes/no dialog and makes no repository call; the answer comes back under
    // CANCEL_SUBSCRIPTION_REQUEST.
    fun cancelSubscriptionClicked(purchaseItem: PurchaseItem)  {
        this.navigationSettings.toAlertDialog(
            DefaultNavigateToAlertDialogParameters(
                title = AppHelp.string(R.string.cancel_subscription_title),
                message = AppHelp.string(R.string.cancel_subscription_message),
                confirmText = AppHelp.string(R.string.yes),
                dismissText = AppHelp.string(R.string.no),
                resultKey = CANCEL_SUBSCRIPTION_REQUEST
            )
        )
    }

    // Launches in scope so callers need not suspend. Loading is turned off once
    // cancelSubscriptionImpl returns, whether or not the reply was valid.
    fun cancelSubscription(item: PurchaseItem) {
        scope.launch {
            setLoading(true, AppHelp.string(R.string.canceling_subscription))
            cancelSubscriptionImpl(item)
            setLoading(false)
        }
    }

    // Follows the redeem pattern with status 6, but reports failure through navigationSettings
    // instead of a Context-based alert.
    suspend fun cancelSubscriptionImpl(item: PurchaseItem)  {
        // Status 6 marks the item as canceled
        val purchaseItem = purchaseRepository.updatePurchaseItemStatus(loggedInUser.id,item.purchaseItemId, 6)
        if (purchaseItem.isValid) {
            this.purchaseItem = purchaseItem
            this.hasBeenCanceled = this.purchaseItem.isCanceled
        }
        else {
            this.navigationSettings.toAlertDialog(DefaultNavigateToAlertDialogParameters(
                title = AppHelp.string(R.string.error),
                message = AppHelp.string(R.string.cant_cancel_subscription),
            ))
        }
    }

    companion object {
        /**
         * The result key that links the confirmation dialog to whoever handles its answer.
         */
        const val CANCEL_SUBSCRIPTION_REQUEST = "CANCEL_SUBSCRIPTION_REQUEST"
    }
}
