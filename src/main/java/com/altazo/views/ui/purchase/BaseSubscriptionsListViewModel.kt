/*
 * Shows the logged-in user's membership voucher purchases as paged data, read from a local
 * database table that a remote mediator fills from the purchases API. Construction first calls
 * setupLazyListeners, then starts a coroutine that builds the pager and refreshes. initPagers must
 * assign itemPager before purchaseOrders is read. Each database entity is converted to a
 * PurchaseOrder, and tapping an item opens its detail screen.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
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

abstract class BaseSubscriptionsListViewModel(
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
), ISubscriptionsListViewModel {

    init {
        setupLazyListeners()

        // initPagers runs before refresh inside the same coroutine, so itemPager already exists
        // when refresh runs.
        scope.launch {
            initPagers()
            refresh()
        }
    }

    override fun initPagers() {
        // The search parameters narrow the request to the current account's PURCHASES of VOUCHER
        // offers whose special offer type is MEMBERSHIP.
        val mediator = PurchaseOrderRemoteMediator(
            purchaseRepository,
            dbHelper,
            loadAll = false,
            searchParameters = DefaultPurchaseOrderSearchParameters(
                accountId = loggedInUserProvider.getLoggedInUser().id,
                apiType = PurchaseOrderApiType.PURCHASES,
                offerType = OfferType.VOUCHER,
                specialOfferType = SpecialOfferType.MEMBERSHIP,
                rowName = "wallet_subscriptions_list",
            ),
        )

        // The Pager loads pages of 20 rows, including the first load, with no placeholders. Pager
        // calls the factory again on each invalidation, and each call queries the temp database
        // with the mediator's keyValue.
        itemPager = Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = {
                dbHelper.tempDatabase.purchaseOrderDao().loadPagingSource(
                    mediator.keyValue
                )
            },
            remoteMediator = mediator
        )
    }

    /**
     * Each access builds a new mapped flow from the current itemPager, so a collector should keep
     * a single reference.
     */
    override val purchaseOrders: Flow<PagingData<PurchaseOrder>> get() {
        return itemPager.flow.map { pagingData ->
            pagingData.map { entity ->
                PurchaseOrder.from(entity)
            }
        }
    }

    override fun onClickItem(purchaseItem: PurchaseItem) {
        // The detail screen receives both the order ID and the item ID.
        navigationSettings.purchaseItemDetailNavigationSetting.toPurchaseItemDetail(
            DefaultPurchaseItemDetailParameters(
                purchaseItem.purchaseOrderId,
                purchaseItem.purchaseItemId
            )
        )
    }

    companion object {
        val TAG: String = BaseSubscriptionsListViewModel::class.java.simpleName
    }
}
