/*
 * Shows the logged-in user's purchases as a paged list. A Pager pairs a remote mediator, which
 * loads purchase orders into the temporary database, with a paging source that reads them back
 * from that database. Each page's entities are mapped to PurchaseOrder and cached in
 * viewModelScope. Refresh, list state, paging items and item-pager behaviour are delegated to
 * default implementations. Construction sets up listeners, builds the pager and then launches a
 * first refresh; clicks navigate through navigationSettings.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PurchaseOrderRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseOrderDetailParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Subclasses inherit the init sequence, which reads loggedInUserProvider.loggedInUser, so a user
 * must be logged in before any subclass is constructed.
 */
abstract class BasePurchasesListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IPurchasesListViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyPagingItems<PurchaseOrder> by DefaultLazyPagingItems(),
    ILazyRmItemPager<PurchaseOrderEntity> by DefaultLazyRmItemPager(),
    ILoggedInUserProvider
{
    // Tying the scope to viewModelScope cancels launched loads and the cached flow when the view
    // model is cleared; final keeps subclasses from substituting another scope.
    final override val scope: CoroutineScope
        get() = viewModelScope

    // Must be assigned before onClickPurchaseOrder runs, or the lateinit access throws.
    override lateinit var navigationSettings: MasterNavigationSettings
    // Backed by Compose state, so UI reading it recomposes when the first load completes; nothing
    // here sets it back to false.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override fun getLoggedInUser(): User =
        loggedInUserProvider.loggedInUser

    // initPagers must run before purchases is first read, because that lazy property reads
    // itemPager.
    init {

        setupLazyListeners()
        initPagers()

        scope.launch {

            refresh()
        }
    }

    private fun setupLazyListeners() {

        onLazyLoadingRefreshChanged(scope) {

            /**
             * signal from lazy data and lazy
             * list is rendered and/or pk's ready
             */
        }
    }


    // Routing refresh through load means the isRefreshing guard applies to every refresh request.
    override fun refresh() {

        load()
    }

    // The flag is set before launching and cleared only after refreshLazyPagingItems returns, so
    // calls made during a running load are dropped rather than queued.
    fun load() {

        /** don't do anything if already refreshing */
        if (isRefreshing)
            return

        /** begin refresh */
        isRefreshing = true

        scope.launch {


            /**
             * reload data
             */
            refreshLazyPagingItems()

            hasBeenLoadedOnce = true


            isRefreshing = false

        }
    }

    private fun initPagers() {

        // The mediator is keyed to the user's account id with the PURCHASES api type and writes to
        // the temp database, the same database the paging source below reads with
        // mediator.keyValue.
        val mediator = PurchaseOrderRemoteMediator(
            purchaseRepository = purchaseRepository,
            dbHelper = dbHelper,
            false,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                apiType = PurchaseOrderApiType.PURCHASES,
                rowName = "wallet_purchases_list"
            ),
            useTempDb = true
        )

        // Create the paging source backed by the temp database
        itemPager =
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = false,
                    initialLoadSize = 20
                ),
                remoteMediator = mediator,
                pagingSourceFactory = {
                    dbHelper.tempDatabase
                        .purchaseOrderDao()
                        .loadPagingSource(mediator.keyValue)
                }
            )
    }

    // The mapped flow over the pager is built once and cached in the view model's scope.
    override val purchases by lazy { itemPager.flow.map {

        // Each PagingData page is converted entity by entity. cachedIn lets every collector share
        // one loaded stream instead of reloading it.
        it.map { entity ->

            PurchaseOrder.from(entity)
        }
    }.cachedIn(scope) }



    companion object {

        val TAG: String = BasePurchasesListViewModel::class.java.simpleName

    }

    override fun onClickPurchaseOrder(purchaseOrder: PurchaseOrder) {

        // Only the purchaseOrderId is passed on; the detail screen receives no other field of the
        // clicked order.
        navigationSettings.toPurchaseOrderDetail.invoke(
            DefaultPurchaseOrderDetailParameters(
                purchaseOrderId = purchaseOrder.purchaseOrderId
            )
        )
    }
}
