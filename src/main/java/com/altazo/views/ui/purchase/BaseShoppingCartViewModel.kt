/*
 * Backs a shopping cart screen, whose items live in a local database table and whose saved payment
 * methods are paged from a remote source into a temporary database. Loading rebuilds both pagers
 * and refreshes their lists. When the cart list finishes refreshing, the subtotal, ticket total
 * and most common ticket type are recomputed from the database. Applying a promo code stores a
 * transaction preview, whose final price then replaces the subtotal as the total. Purchasing
 * chooses a currency from the selected payment option and the totals, then places the order and
 * either refreshes the account or exposes an error code and message.
 */
package com.altazo.views.ui.purchase

import com.altazo.app_common.paging.content.ContentSourceItem
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.datamodel.purchase.PaymentMethod
import com.altazo.app_common.datamodel.purchase.PaymentMethodEntity
import com.altazo.app_common.datamodel.purchase.PromoCode
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PaymentMethodRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.dao.ShoppingCartDao
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.paging.IPaymentMethodSearchParameters
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.CurrencyType
import com.altazo.sdk.enums.PaymentMethodApiMap
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.sdk.responses.OfferTransactionRequestTotalResponse
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Loading-dialog, refresh, list-state and logged-in-user behaviour come from delegates, so members
 * such as isRefreshing and loggedInUser are used below without being declared here.
 */
abstract class BaseShoppingCartViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val appCommonRepositories: AppCommonRepositories,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshableViewModel(),
    ILazyListState by DefaultLazyListState(),
    ILoggedInUserProvider by loggedInUserProvider,
    IUsesMasterNavigationSettings
{
    companion object {
        val TAG:String = ShoppingCartViewModel::class.java.simpleName
    }

    /* Override properties */
    // **************************************************
    override lateinit var navigationSettings: MasterNavigationSettings
    // Coroutines launched through scope are tied to the ViewModel and are cancelled when it is
    // cleared.
    override val scope: CoroutineScope
        get() {
            return viewModelScope
        }


    /* UI States */
    // **************************************************
    var showAddPaymentMethodButtonOnAppBar by mutableStateOf(false)
    var showAddPaymentMethodButtonInView by mutableStateOf(true)
    var showPromoCode by mutableStateOf(false)
    var showPurchaseWithCredits by mutableStateOf(false)
    var promoCodeError by mutableStateOf(false)
    var promoCode by mutableStateOf("")
    var attemptedPromoCode by mutableStateOf("")
    var foundPromoCodeItem by mutableStateOf<PromoCode?>(null)
    var subtotalValue by mutableDoubleStateOf(0.0)
    var salesTax by mutableDoubleStateOf(0.0)
    var totalValue by mutableDoubleStateOf(0.0)
    var totalTicketsValue by mutableLongStateOf(0)

    // The totals as the cart rows show them: the plain cart sums, the promo-adjusted total and
    // the promo's discount. Promo codes discount the cash price only.
    val totalSubTotal: Double get() = subtotalValue
    val totalSubTicketTotal: Long get() = totalTicketsValue
    val totalAllCart: Double get() = subtotalValue
    val totalAllRedemptionTickets: Long get() = totalTicketsValue
    val totalWithPromoCode: Double get() = totalValue
    // The discount is negative, so the row reads as a deduction from the original price.
    val totalPromoCodeAppliedDiscount: Double get() = calculatePromo()
    val totalPromoCodeAppliedTicketDiscount: Long get() = 0L
    // Since the ticket discount is fixed at zero, this always equals totalTicketsValue.
    val totalRedeemableTicketsWithPromoCode: Long get() = totalTicketsValue - totalPromoCodeAppliedTicketDiscount
    // The ticket type most of the cart's items are priced in; blank when none is.
    var mostCommonTicketType by mutableStateOf("")

    var shoppingCartItemPager: ILazyRmItemPager<OfferEntity> = DefaultLazyRmItemPager()
    var shoppingCartList: ILazyPagingItems<ISourceItem> = DefaultLazyPagingItems()
    var paymentMethodsItemPager: ILazyRmItemPager<PaymentMethodEntity> = DefaultLazyRmItemPager()
    var paymentMethodsList: ILazyPagingItems<PaymentMethod> = DefaultLazyPagingItems()
    // This starts as an empty response and is replaced by applyPromoCode. updateTotals and
    // calculatePromo both read it.
    var transactionPreview by mutableStateOf(
        OfferTransactionRequestTotalResponse()
    )

    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    
    // While true, further quantity changes are ignored
    var updatingShoppingItem by mutableStateOf(false)

    var ticketBalance by mutableLongStateOf(0)

    var paymentUseTicket by mutableStateOf(false)
    var paymentUseCreditCard by mutableStateOf(false)
    // A value of -1L means no card is selected, and canPurchase and setUseCreditCard both test for
    // it.
    var paymentUseCreditCardId by mutableLongStateOf(-1L)
    var hasSetDefaultCreditCardOnce by mutableStateOf(false)

    var isApplyingPromoCode by mutableStateOf(false)
    var isPurchasing by mutableStateOf(false)
    var successfulPurchase by mutableStateOf(false)
    var errorCode by mutableStateOf("")
    var errorMsg by mutableStateOf("")


    init {
        // The listener is registered before the first refresh, so that the first finished load of
        // the cart list also triggers updateTotals.
        setupLazyListeners()
        scope.launch {
            refresh()
        }
    }

    // Totals come from database queries rather than from the paged items, so they are recomputed
    // each time a refresh of the cart list finishes.
    private fun setupLazyListeners() {
        shoppingCartList.onLazyLoadingRefreshChanged(
            scope,
            onChanged = { loadingRefresh ->
                if(!loadingRefresh) {
                    updateTotals()
                }
            }
        )
    }


    /* UI Actions */
    // **************************************************
    override fun refresh() {
        load()
    }

    // The isRefreshing flag drops calls made while a load is still running. The ticket balance is
    // read before the coroutine starts, and the flag is cleared only after the pagers, both lists
    // and the app config flags have all been updated.
    fun load() {
        if(isRefreshing) {
            return
        }
        isRefreshing = true
        ticketBalance = loggedInUserProvider.loggedInUser.ticketsAvailable
        scope.launch {
            // The pagers must be replaced before the lists refresh, or the refresh would run
            // against the previous pagers.
            initPagers()
            shoppingCartList.refreshLazyPagingItems()
            paymentMethodsList.refreshLazyPagingItems()
            appCommonRepositories.applicationRepository.getAppConfigResponse().let {
                showAddPaymentMethodButtonOnAppBar = it.shoppingCartAddPaymentMethodOnAppBar
                showAddPaymentMethodButtonInView = it.shoppingCartAddPaymentMethodInView
                showPromoCode = it.shoppingCartShowPromoCodeUI
                showPurchaseWithCredits = it.shoppingCartShowCreditsUI
            }
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    // Clears all items in DB
    fun clearCart() {
        scope.launch {
            dbHelper.appDatabase.shoppingCartDao().clearCart()
        }
    }

    private fun initPagers() {
        shoppingCartItemPager.itemPager = (
            createShoppingCartItemPager()
        )
        paymentMethodsItemPager.itemPager = (
            createPaymentMethodsItemPager()
        )
    }

    // The pager is local only: each new paging generation calls the factory, which asks the cart
    // DAO for a fresh paging source.
    private fun createShoppingCartItemPager(): Pager<Int, OfferEntity> {
        val sourceFactory = {
            dbHelper.appDatabase.shoppingCartDao().loadShoppingCartPagingSource()
        }

        val pagingConfig = PagingConfig(
            pageSize = ShoppingCartDao.DEFAULT_PAGE_SIZE,
            enablePlaceholders = false,
            initialLoadSize = ShoppingCartDao.DEFAULT_PAGE_SIZE
        )

        return Pager(
            config = pagingConfig,
            pagingSourceFactory = sourceFactory
        )
    }

    // The remote mediator writes payment methods into the temporary database, and the pager reads
    // them back through a paging source keyed by mediator.keyValue. The search parameters ask for
    // the logged-in user's methods, newest first, with no keyword or tag filter. The accountId
    // getter reads the user on each access rather than when the pager is built.
    private fun createPaymentMethodsItemPager(): Pager<Int, PaymentMethodEntity> {
        val mediator = PaymentMethodRemoteMediator(
            accountRepository = appCommonRepositories.accountRepository,
            dbHelper = dbHelper,
            clearKeysOnLoad = true,
            searchParameters = object: IPaymentMethodSearchParameters {
                override val accountId: Long get() {
                    return loggedInUserProvider.loggedInUser.id
                }

                override val searchKeyword: String get() {
                    return ""
                }

                override val tags: List<String> get() {
                    return listOf()
                }

                override val descending: Boolean get() {
                    return true
                }

                override val sortField: PaymentMethodApiMap get() {
                    return PaymentMethodApiMap.CREATED
                }

                override val rowName: String? get() {
                    return null
                }

                override val searchExpression: String? get() {
                    return null
                }

                override val type: String get() {
                    return ""
                }

                override val viewType: String? get() {
                    return null
                }
            },
        )

        // Link the RemoteMediator to the LazyPagingItems
        mediator.lazyPagingItems = paymentMethodsList

        // Create the Pager using the config and RemoteMediator
        val pagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 20
        )

        // The first load fetches 20 rows, and each later page fetches 10.
        return Pager(
            config = pagingConfig,
            remoteMediator = mediator,
            pagingSourceFactory = {
                dbHelper.tempDatabase.paymentMethodDao().loadPagingSource(mediator.keyValue)
            }
        )
    }

    // A missing subtotal or ticket sum becomes zero. With a subtotal of 25.0 and a valid preview
    // whose final price is 20.0, totalValue is 20.0; without a valid preview it is 25.0.
    fun updateTotals() {
        scope.launch {
            subtotalValue = dbHelper.appDatabase.shoppingCartDao().calculateSubtotal() ?: 0.0
            totalValue = if(transactionPreview.isValid) {
                transactionPreview.finalPrice!!
            } else {
                subtotalValue
            }
            totalTicketsValue = dbHelper.appDatabase.shoppingCartDao().calculateTotalTickets() ?: 0
            // Blank ticket types are dropped, and the remaining types are counted. For types A, B
            // and A, the count for A is 2, so the result is A. With a tied count, the first type
            // to reach the highest count wins. An empty or missing cart yields a blank string.
            mostCommonTicketType = dbHelper.appDatabase.shoppingCartDao().loadShoppingCart()
                ?.map { Offer.from(it).ticketPriceType }
                ?.filter { it.isNotBlank() }
                ?.groupingBy { it }?.eachCount()
                ?.maxByOrNull { it.value }?.key ?: ""
        }
    }





    /* Mapped Flows */
    // **************************************************
    val shoppingCart: Flow<PagingData<ISourceItem>>
        get() {
            // Every access builds a new mapped flow from the pager that is current at that moment.
            // Collectors of an earlier flow keep reading the pager that load has since replaced.
            return shoppingCartItemPager.itemPager.flow.map { pagingData ->
                pagingData.map<OfferEntity, ISourceItem> { entity ->
                    ContentSourceItem(content = Offer.from(entity))
                }
            }
        }
    val paymentMethods: Flow<PagingData<PaymentMethod>>
        get() {
            return paymentMethodsItemPager.itemPager.flow.map { pagingData ->
                pagingData.map { entity ->
                    PaymentMethod.from(entity)
                }
            }
        }


    /* Business Logic */
    // **************************************************
    fun onItemQuantityChanged(item: Offer, oldQuantity: Int, newQuantity: Int) {
        if (updatingShoppingItem) {
            return
        }
        updatingShoppingItem = true

        scope.launch {
            updateItemQuantity(
                oldQuantity = oldQuantity,
                newQuantity = newQuantity,
                model = this@BaseShoppingCartViewModel,
                item = item
            )
        }
    }

    // The currency symbol comes from a string resource and is inserted together with the price
    // into the format resource.
    fun formatPrice(price: Double): String {
        return application.getString(
            R.string.formatOfferPurchasePrice,
            application.getString(R.string.currencySymbol),
            price
        )
    }

    // The isApplyingPromoCode flag blocks overlapping calls, and it is cleared on both the
    // blank-code path and the lookup path.
    fun applyPromoCode() {
        if (isApplyingPromoCode) {
            return 
        }
        isApplyingPromoCode = true
        
        scope.launch {
            // A blank code clears the error, sets an empty PromoCode and an empty preview, and
            // then recomputes the totals.
            if (promoCode.isBlank()) {
                attemptedPromoCode = promoCode
                promoCodeError = false
                foundPromoCodeItem = PromoCode()
                transactionPreview = OfferTransactionRequestTotalResponse()
                updateTotals()
                isApplyingPromoCode = false
                return@launch
            }
            
            // The entered code is copied before the suspending calls, so an edit made while they
            // run does not change which code gets recorded as attempted.
            val promoCodeStr = promoCode
            
            val items = dbHelper.appDatabase.shoppingCartDao().loadShoppingCart()?.map {
                Offer.from(it)
            } ?: listOf()
            
            val foundPromoCode = appCommonRepositories.purchaseRepository.findPromoCode(promoCode = promoCodeStr)
            val valid = appCommonRepositories.purchaseRepository.testPromoCode(promoCode = foundPromoCode, offers = items)

            foundPromoCodeItem = foundPromoCode
            // An error is shown when no code is found, when the code reports that it is invalid,
            // or when it does not apply to the current cart items.
            promoCodeError = foundPromoCodeItem == null || foundPromoCodeItem?.isValid() == false || !valid
            // Tracks which promo code was entered, which may be invalid
            attemptedPromoCode = promoCodeStr

            // A preview is always requested. A code that fails the test is sent as null, so the
            // preview prices the items without any discount.
            transactionPreview = appCommonRepositories.purchaseRepository.previewTransaction(
                promoCode = if(valid) foundPromoCodeItem else null,
                offers = items
            )

            updateTotals()
            
            isApplyingPromoCode = false
        }
    }

    // Choosing tickets clears any selected card. The ticket option stays off when the balance
    // cannot cover the cart.
    fun setUseTickets() {
        paymentUseCreditCardId = -1
        paymentUseCreditCard = false
        paymentUseTicket = hasEnoughTickets()
    }

    // A null card clears the selection, because its id falls back to -1L. Passing the card that is
    // already selected toggles it off.
    fun setUseCreditCard(creditCard: PaymentMethod?) {
        paymentUseTicket = false
        // Allow for 'un-setting' credit card
        if(paymentUseCreditCard && creditCard != null && paymentUseCreditCardId == creditCard.id) {
            paymentUseCreditCard = false
            paymentUseCreditCardId = -1L
            return
        }
        paymentUseCreditCardId = creditCard?.id ?: -1L
        paymentUseCreditCard = paymentUseCreditCardId != -1L
    }

    // For example, 30 tickets against a balance of 50 returns true, while 70 against 50 returns
    // false.
    fun hasEnoughTickets(): Boolean {
        return (0 <= totalTicketsValue && totalTicketsValue <= ticketBalance)
    }

    // For example, 70 tickets against a balance of 50 needs 20 more, while 30 against 50 needs 0.
    fun neededTicketCount(): Long {
        return kotlin.math.max(0, totalTicketsValue - ticketBalance)
    }

    // A purchase needs a non-empty cart and at least one of these: a selected card, tickets with
    // enough balance, or a total of zero.
    fun canPurchase(): Boolean {
        return (shoppingCartList.lazyPagingItemCount > 0) && (
                (paymentUseCreditCard && paymentUseCreditCardId != -1L)
                || (paymentUseTicket && hasEnoughTickets())
                || (totalValue == 0.0)
        )
    }

    // The isPurchasing flag is cleared once the order call returns, whether it succeeded or
    // failed.
    fun purchase() {
        if (isPurchasing) {
            return // Prevent double-tap
        }
        isPurchasing = true
        
        scope.launch {
            val items = dbHelper.appDatabase.shoppingCartDao().loadShoppingCart()?.map {
                Offer.from(it)
            } ?: listOf()
            val isMembershipRequest = items.any {
                SpecialOfferType.MEMBERSHIP == it.specialOfferType
            }

            val membershipLevel = if(isMembershipRequest) {
                5
            } else {
                null
            }

            val transactionResponse = appCommonRepositories.purchaseRepository.createOrder(
                promoCode = foundPromoCodeItem,
                offers = items,
                currencyType = if(paymentUseTicket) {
                    CurrencyType.TICKETS
                } else if(totalValue > 0) {
                    CurrencyType.CASH
                } else if(subtotalValue == 0.0) {
                    CurrencyType.VOID
                } else {
                    CurrencyType.VOID
                },
                paymentMethodId = if(subtotalValue == 0.0) {
                    -1L
                } else {
                    paymentUseCreditCardId
                }
            )
            
            isPurchasing = false
            
            if(transactionResponse.success) {
                LogCat.d(TAG, "Successfully made purchase!")

                // Since we did purchase (either bought ticket/credits or used transaction)
                // Refresh the account which has tickets, credits, etc...
                appCommonRepositories.accountRepository.performUpdate(loggedInUser, markUserAsLoggedIn = true)

                successfulPurchase = true
            } else {
                LogCat.w(TAG, "Failed to make purchase")
                // Error case, display error to user
                errorCode =
                    transactionResponse.errorCode ?: ""
                errorMsg =
                    transactionResponse.errorMsg ?: application.getString(R.string.error_unknown_server_msg)
            }
        }
    }

    // For example, an original price of 20.0 and a final price of 15.0 give -5.0. When the final
    // price is higher than the original, the result is zero.
    fun calculatePromo(): Double {
        return -kotlin.math.max(0.0,
            transactionPreview.originalPrice
                    - ( transactionPreview.finalPrice )
        )
    }

    fun resetErrorStatus() {
        errorCode = ""
        errorMsg = ""
    }

    // Closes the cart without clearing it or purchasing
    fun cancelAction() {
        // The bottom-sheet back action is used when it is set, and the plain back action
        // otherwise. navigationSettings must be assigned before this is called, or the lateinit
        // access throws.
        navigationSettings.let {
            (it.bottomSheetBack ?: it.onBack).invoke()
        }
    }

    // Function to clear cart and close bottom sheet
    fun clearAndCloseCart() {
        // All steps run in one coroutine, so navigation happens only after the table has been
        // cleared and the purchase and error state has been reset.
        scope.launch {
            dbHelper.appDatabase.shoppingCartDao().clearCart()
            // Reset all state before closing (errorCode is cleared by resetErrorStatus)
            isPurchasing = false
            successfulPurchase = false
            resetErrorStatus()
            
            navigationSettings.let {
                (
                    it.bottomSheetBack ?: it.onBack
                ).invoke()
            }
        }
    }

}
