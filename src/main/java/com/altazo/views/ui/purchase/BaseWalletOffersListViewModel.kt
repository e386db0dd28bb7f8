/*
 * Pages the logged-in user's offer purchase orders out of a local database table that is paired
 * with a remote mediator, and opens an item's detail screen when an item is redeemed. Construction
 * sets up listeners, then a coroutine on the view model's scope builds the pager and calls
 * refresh. The purchaseOrders flow reads itemPager lazily, so it must not be collected before
 * initPagers has assigned it.
 */
package com.altazo.views.ui.purchase

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.purchase.PurchaseOrderRemoteMediator
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.paging.DefaultPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.IPurchaseOrderSearchParameters
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailParameters

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BaseWalletOffersListViewModel(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val offerRepository: OfferRepository,
    override val purchaseRepository: PurchaseRepository,
    override val application: Application,
    override val dbHelper: DatabaseHelper,
    override val savedStateHandle: SavedStateHandle
) : BasePurchaseItemListViewModel(
        loggedInUserProvider,
        offerRepository,
        purchaseRepository,
        application,
        dbHelper,
        savedStateHandle
    ), IWalletOffersListViewModel {

    @OptIn(ExperimentalPagingApi::class)
    override fun initPagers() {
        val pager = purchaseRepository
        val db = dbHelper
        // Scopes the query to the logged-in user's account and the OFFERS API type, under the
        // fixed row name "wallet_offers_list".
        val parameters: IPurchaseOrderSearchParameters =
            DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                apiType = PurchaseOrderApiType.OFFERS,
                rowName = "wallet_offers_list"
            )
        // Receives the repository, the database helper, a false flag and the search parameters
        // built above.
        val remoteMediator =
            PurchaseOrderRemoteMediator(
                pager,
                db,
                false,
                parameters,
            )

        // Each page holds 20 rows and the first load is also 20. With placeholders off, the list
        // grows only as real rows arrive.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20,
            ),
            remoteMediator = remoteMediator
        ) {
            // Pager calls this factory for each new paging source, for example after invalidation,
            // so it builds a fresh source every time. The source is keyed by the mediator's
            // keyValue.
            db.tempDatabase.purchaseOrderDao().loadPagingSource(remoteMediator.keyValue)
        }
    }

    /**
     * The mapped flow is built once, on first read, and cached in the view model's scope, so a
     * recomposition that reads it again keeps the loaded pages.
     */
    override val purchaseOrders: Flow<PagingData<PurchaseOrder>> by lazy {
        itemPager.flow.map { pagingData ->
            pagingData.map { PurchaseOrder.from(it) }
        }.cachedIn(scope)
    }

    /**
     * Navigates to item detail, passing both the order id and the item id. Nothing is changed
     * locally.
     */
    override fun onRedeem(purchaseItem: PurchaseItem) {
        val purchaseOrderId = purchaseItem.purchaseOrderId
        navigationSettings.purchaseItemDetailNavigationSetting.toPurchaseItemDetail(
            DefaultPurchaseItemDetailParameters(
                purchaseOrderId,
                purchaseItem.purchaseItemId
            )
        )
    }

    companion object {
        val TAG: String = BaseWalletOffersListViewModel::class.java.simpleName
    }

    init {
        setupLazyListeners()
        // initPagers runs before refresh in the same coroutine, so itemPager is set by the time
        // refresh executes.
        scope.launch {
            initPagers()
            refresh()
        }
    }
}
