/*
 * Loads and holds the data behind a purchase item detail screen. On construction it reads the item
 * and order ids from the saved state and launches a load in the view model's coroutine scope. That
 * load fetches the order, picks the item out of it, then fetches the item's offer, and finally
 * copies the item's redeemed and canceled status into observable flags. Shared behaviour such as
 * refresh state, time formatting and loading dialogs comes from delegated implementations.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.ui.view.view_model.defaults.DefaultFormatTimeViewModel
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Formatting, refresh state and lazy list state use default implementations, while the loading
 * dialog and results/params behaviour are delegated to the objects passed into the constructor.
 */
abstract class BasePurchaseItemDetailViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    override val purchaseRepository: PurchaseRepository,
    val offerRepository: OfferRepository,
    showLoadingDialogImpl: IViewModelShowLoadingDialog,
    setGetResultsAndParamsImpl: IViewModelSetGetResultsAndParams,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
): ViewModel(),
    IPurchaseItemDetailViewModel,
    IViewModelFormatTime by DefaultFormatTimeViewModel(),
    IViewModelRefreshable by DefaultRefreshableViewModel(),
    IViewModelShowLoadingDialog by showLoadingDialogImpl,
    IViewModelSetGetResultsAndParams by setGetResultsAndParamsImpl,
    ILazyListState by DefaultLazyListState(),
    ILoggedInUserProvider
{
    // Being lateinit, reading this before it is assigned throws
    // UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Both ids fall back to -1 when the argument is missing, and load checks that value to choose
    // its lookup.
    override val purchaseItemId = savedStateHandle["purchase_item_id"] ?: -1L
    override val purchaseOrderId = savedStateHandle["purchase_order_id"] ?: -1L

    // These are Compose state, so setting them from the load coroutine makes the screen recompose.
    override var hasBeenLoadedOnce by mutableStateOf(false)
    override var isResuming by mutableStateOf(false)

    override var selectedOfferLocation: Offer? by mutableStateOf(Offer())

    // The order and the offer are plain fields rather than Compose state, so assigning them does
    // not by itself trigger recomposition.
    override var purchaseOrder = PurchaseOrder()
    override var purchaseItem by mutableStateOf(PurchaseItem())
    override var offerItem = Offer()

    override var showRedemptionCode by mutableStateOf(false)
    override var hasBeenRedeemed by mutableStateOf(false)
    override var hasBeenCanceled by mutableStateOf(false)

    override fun getLoggedInUser(): User =
        loggedInUserProvider.loggedInUser

    final override val scope: CoroutineScope
        get() = viewModelScope
    // The offer's primary image wins, and the purchase item's image is used only when that is
    // empty, so an empty offer URL with "b.png" on the item gives "b.png".
    override val imageUrl: String
        get() {
            return offerItem.primaryImageUrl.ifEmpty {
                purchaseItem.imageUrl.ifEmpty{
                    ""
                }
            }
        }

    // Placed after the property initializers, which run first in textual order, so the ids are
    // already set when the first load starts.
    init {
        refresh()
    }

    final override fun refresh() {
        load()
    }

    // When refreshing, nothing happens, and with force false a second call after a successful load
    // also returns early.
    fun load(force: Boolean = true) {
        if(isRefreshing || (!force && hasBeenLoadedOnce)) return
        isRefreshing = true
        scope.launch {
            // Without an order id the order is looked up through the purchase item id
            purchaseOrder = if (purchaseOrderId != -1L) {
                purchaseRepository.fetchPurchaseOrder(
                    purchaseOrderId = purchaseOrderId
                )
            } else {
                purchaseRepository.fetchPurchaseOrder(
                    purchaseOrderId = purchaseItemId
                )
            }
            purchaseItem = purchaseOrder.purchaseItemForId(
                purchaseItemId = purchaseItemId
            )
            // The type is derived after the fetch and written back onto the item.
            purchaseItem.type = PurchaseItem.deriveType(
                item = purchaseItem
            )
            // The item's itemId is passed as an offer id, not a location id.
            offerItem = offerRepository.fetchOffer(
                offerId = purchaseItem.itemId,
                offerIdIsLocationId = false
            )
            hasBeenRedeemed = purchaseItem.isRedeemed
            hasBeenCanceled = purchaseItem.isCanceled
            // These are set last, so the load guard reopens only once every field above has been
            // filled.
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    override fun resume() {

    }

    override fun onSelectedOfferLocationIndex(index: Int) {
        // The index must be within offerLocations, otherwise the list access throws.
        selectedOfferLocation = offerItem.offerLocations[index]
    }

    companion object {
        val TAG: String = BasePurchaseItemDetailViewModel::class.java.simpleName
    }
}
