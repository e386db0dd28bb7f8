/*
 * Lists voucher offers of the tickets kind for the logged-in account and lets the user add one to
 * the shopping cart. A load empties the temporary offer database and builds a new Pager whose
 * OfferRemoteMediator fills that database from the offer repository. The pager's paging source
 * reads the rows back, and the tickets flow wraps each entity as a ContentSourceItem for the UI.
 * Both the initial load and refresh go through load, which the isRefreshing flag guards. Adding to
 * the cart is guarded by addingShoppingItem and ends by navigating to the cart or showing an alert
 * dialog, so navigationSettings must be assigned before it runs.
 */
package com.altazo.views.ui.purchase

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.paging.offer.DefaultOfferSearchParameters
import com.altazo.app_common.paging.offer.OfferRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.api.IAccountClient
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.di.purchase.IShoppingCartHelper
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

//Base view model for listing ticket offers that can be added to the shopping cart.
abstract class BaseTicketListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val offerRepository: OfferRepository,
    val accountRepository: AccountRepository,
    val shoppingCartHelper: IShoppingCartHelper,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelShowLoadingDialog by DefaultShowLoadingViewModel(),
    IViewModelRefreshable by DefaultRefreshable(),
    IViewModelLocationFilterable,
    ILoggedInUserProvider by loggedInUserProvider,
    IUsesMasterNavigationSettings,
    ILazyRmItemPager<OfferEntity> by DefaultLazyRmItemPager(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems(){

    //Interface Variables
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Set to true at the end of the first completed load and never reset here.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    /**
     * Must be assigned by the owner before addToShoppingCart runs, because reading an unassigned
     * lateinit property throws.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Starts from userAppLocation, provided through the delegated ILoggedInUserProvider, and is
     * only read when a pager is built, so a change takes effect on the next load.
     */
    override var filterableLocation: AppLocation? by mutableStateOf(userAppLocation)

    /**
     * Defaults to the largest allowed range, so the first search is not narrowed by distance.
     */
    override var filterableRange by mutableDoubleStateOf(IAccountClient.MAX_RANGE)

    override var filterableRangeMax by mutableDoubleStateOf(IAccountClient.MAX_RANGE)

    //Adding shopping items
    var addingShoppingItem by mutableStateOf(false)

    //Init
    init {
        // Starts the first load as soon as the view model is created, in viewModelScope.
        scope.launch {
            refresh()
        }
    }

    //Interface implementations
    override fun refresh() {
        load()
    }

    //Loading
    fun load() {
        // Drops overlapping calls, so only one load is in flight at a time.
        if (isRefreshing) {
            return
        }

        // Set before launching so that a second call made before the coroutine starts is still
        // rejected.
        isRefreshing = true
        scope.launch {

            // Clears old offers and paging keys before the new pager is built, so stale results
            // from a previous search are not shown.
            clearTickets()

            initPager()

            // Lets the paging items pick up the pager that initPager just replaced.
            refreshLazyPagingItems()

            // The flags are only updated after the clearing, the new pager and the refreshed items
            // are all in place.
            hasBeenLoadedOnce = true
            isRefreshing = false
        }

    }


    private fun initPager() {
        itemPager = createItemPager()
    }

    private fun createItemPager(): Pager<Int, OfferEntity> {

        // The search is scoped to the current user's id, so a user must be logged in when a load
        // runs.
        val userProfileId = loggedInUserProvider.getLoggedInUser().id
        //This is a voucher/ticket page
        val offerTypeFilter = listOf(OfferType.VOUCHER)
        // Both filters are fixed, so only voucher offers of the tickets special type are
        // requested.
        val specialTypeFilter = listOf(SpecialOfferType.TICKETS)


        //Set up search parameters
        val searchParams = DefaultOfferSearchParameters(
            location = filterableLocation?.toLocation(),
            accountId = userProfileId,
            searchRange = filterableRange,
            offerTypes = offerTypeFilter,
            specialOfferTypes = specialTypeFilter
        )


        //Set up Remote Mediator
        val offerMediator = OfferRemoteMediator(
            offerRepository = offerRepository,
            dbHelper = dbHelper,
            loadAll = true,
            searchParameters = searchParams,
            useTempDb = true,
        )

        // The first load asks for 20 items and later loads for 10, so a user scrolling past item
        // 20 triggers a load of items 21 to 30.
        @OptIn(ExperimentalPagingApi::class)
        val pager = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = offerMediator
        ) {
            // Rows are read from the temporary database under the mediator's key, the same
            // database the mediator writes into with useTempDb.
            dbHelper.tempDatabase
                .offerDao().loadPagingSource(offerMediator.keyValue)
        }

        return pager
    }

    /**
     * Empties the cached offers and their remote keys so the next pager starts from an empty
     * temporary database.
     */
    suspend fun clearTickets() {
        scope.launch {
            dbHelper.tempDatabase.offerDao().clearAll()
            dbHelper.tempDatabase.offerDao().clearRemoteKeys()
        }
    }


    //Public methods
    val tickets: Flow<PagingData<ISourceItem>>
        get() {
            // Each read builds a new flow from whichever pager is current, so a collector has to
            // read this again after load replaces the pager.
            return itemPager.flow.map { pagingData ->
                pagingData.map { entity ->
                    ContentSourceItem(content = Offer.from(entity))
                }
            }
        }


    fun addToShoppingCart(ticket: Offer) {

        // Ignores taps while an add is already in progress, which prevents duplicate cart entries.
        if (addingShoppingItem) return

        addingShoppingItem = true

        scope.launch {

            // The loading state is shown for the whole cart operation and cleared at the end on
            // both the success and failure paths.
            setLoading(true)

            //Add a quantity of one.
            ticket.quantity.value = 1

            //Try to add the offer to the cart
            val result = shoppingCartHelper.addItemToCart(
                newItem = OfferEntity.from(ticket),
                shoppingCartDao = dbHelper.appDatabase.shoppingCartDao()
            )

            //Navigate to shopping cart
            if (result.success){
                //Navigate to shopping
                navigationSettings.shoppingCartNavigationSetting.toShoppingCart
                    .invoke(false)
            } else {
                // On failure, an error message is logged only if one is present, and the alert
                // only appears when the result carries dialog parameters.
                result.error?.let {
                    LogCat.e("OfferDetailViewModel", it)
                }

                result.dialogParameters?.let { dialog ->
                    navigationSettings.toAlertDialog.invoke(dialog)
                }

            }

            // Both flags are reset after either branch, so the user can try adding again after a
            // failure.
            setLoading(false)
            addingShoppingItem = false
        }


    }


}
