/*
 * Builds a paged list of the logged-in user's event reservations and sends a tapped item to its
 * detail screen. On construction, listeners are set up, then the pager is built and a refresh is
 * requested inside scope. The pager takes pages from the temporary database's purchase order DAO
 * and is given a PurchaseOrderRemoteMediator set up with fixed filters for the logged-in account.
 * purchaseOrders turns each paged entity into a PurchaseOrder and caches that stream in scope.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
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
import com.altazo.common.compose.paging.PurchaseOrderApiType
import com.altazo.sdk.enums.OfferType
import com.altazo.sdk.enums.SpecialOfferType
import com.altazo.views.utility.navigation.defaults.DefaultPurchaseItemDetailParameters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Base ViewModel for the reservations list.
 */
public abstract class BaseReservationsListViewModel(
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
),
    IReservationsListViewModel {
    init {
        setupLazyListeners()
        scope.launch {
            // initPagers runs before refresh in the same coroutine, so itemPager is assigned
            // before any refresh is requested.
            initPagers()
            refresh()
        }
    }

    override fun initPagers() {
        val mediator = PurchaseOrderRemoteMediator(
            purchaseRepository = purchaseRepository,
            dbHelper = dbHelper,
            false,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.loggedInUser.id,
                apiType = PurchaseOrderApiType.PURCHASES,
                offerType = OfferType.EVENT,
                specialOfferType = SpecialOfferType.REGULAR_OFFER,
                rowName = "wallet_reservations_list"
            ),
        )
        // Pages hold 20 items, the first load is also 20, and there are no placeholders for rows
        // not yet loaded.
        itemPager = Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = mediator
        ) {
            // The DAO query is keyed by this same mediator instance's keyValue.
            dbHelper.tempDatabase.purchaseOrderDao().loadPagingSource(mediator.keyValue)
        }
    }

    /**
     * Lazy, so itemPager is read only on first access and not during construction; cachedIn(scope)
     * shares one paging stream among all collectors while scope is active.
     */
    override val purchaseOrders: Flow<PagingData<PurchaseOrder>> by lazy { itemPager.flow.map { pagingData ->
        pagingData.map {
            PurchaseOrder.from(it)
        }
    }.cachedIn(scope) }

    override fun onAttend(purchaseItem: PurchaseItem) {
        // Both ids of the tapped item are handed to the detail navigation callback.
        navigationSettings.purchaseItemDetailNavigationSetting.toPurchaseItemDetail.invoke(
            DefaultPurchaseItemDetailParameters(
                purchaseOrderId = purchaseItem.purchaseOrderId,
                purchaseItemId = purchaseItem.purchaseItemId
            )
        )
    }

    public companion object {
        /**
         * TAG always names this base class, even inside subclasses.
         */
        public val TAG: String = BaseReservationsListViewModel::class.java.simpleName
    }
}
