/*
 * Backs a purchase order detail screen. It fetches one order by the id in saved state and copies
 * that order's items into a temporary database table, tagging each row with a per-order key. The
 * items are then exposed as a paged flow and mapped back to PurchaseItem. A load clears the
 * order's rows, fetches and inserts, then builds a new Pager, so paging reads the rows from the
 * latest fetch. Refresh flags, list state, the pager holder and the logged-in user all come from
 * delegated default implementations.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BasePurchaseOrderDetailViewModel(
    val loggedInUserProvider: ILoggedInUserProvider,
    val purchaseRepository: PurchaseRepository,
    val application: Application,
    val dbHelper: DatabaseHelper,
    val savedStateHandle: SavedStateHandle
) : ViewModel(),
    IPurchaseOrderDetailViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyRmItemPager<PurchaseItemEntity> by DefaultLazyRmItemPager(),
    ILazyPagingItems<PurchaseItem> by DefaultLazyPagingItems(),
    ILoggedInUserProvider by loggedInUserProvider {

    companion object {
        val TAG: String = BasePurchaseOrderDetailViewModel::class.java.simpleName
    }

    /**
     * Held in Compose state so composables reading hasBeenLoadedOnce recompose when the first load
     * finishes.
     */
    private val hasBeenLoadedOnceState = mutableStateOf(false)
    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) {
            hasBeenLoadedOnceState.value = value
        }

    /**
     * Falls back to -1 when the navigation argument is absent, and that value is still passed to
     * the fetch.
     */
    val purchaseOrderId: Long = savedStateHandle.get<Long?>("purchase_order_id") ?: -1
    override lateinit var navigationSettings: MasterNavigationSettings
    final override val scope: CoroutineScope
        get() = viewModelScope
    override var purchaseOrder: PurchaseOrder = PurchaseOrder()
    /**
     * Scopes rows in the shared temp table to this order; clearAll and loadPagingSource both use
     * it. For example, id 42 gives "PurchaseOrder_42".
     */
    var dbKeyValue = "PurchaseOrder_${this.purchaseOrderId}"
    /**
     * Each read builds a new mapped flow from whatever itemPager holds at that moment, converting
     * every entity back to a PurchaseItem.
     */
    override val purchaseItems: Flow<PagingData<PurchaseItem>>
        get() = this.itemPager.flow.map {
            it.map { entity ->
                PurchaseItem.from(entity)
            }
        }
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("loggedInUserProperty")
    override val loggedInUser: User
        get() = loggedInUserProvider.loggedInUser

    init {
        setupLazyListeners()
        // Starts the first load as soon as the view model exists, so the screen needs no explicit
        // refresh call.
        viewModelScope.launch {
            this@BasePurchaseOrderDetailViewModel.refresh()
        }
    }

    // The refresh-state listener is registered but currently takes no action.
    private fun setupLazyListeners() =
        onLazyLoadingRefreshChanged(scope) {
        }

    override fun refresh() {
        this.load()
    }

    fun load() {
        // A load requested while another is running is dropped, not queued.
        if (this@BasePurchaseOrderDetailViewModel.isRefreshing) {
            return
        }

        // Set before launching so a call arriving before the coroutine starts is also rejected.
        this@BasePurchaseOrderDetailViewModel.isRefreshing = true
        viewModelScope.launch {
            // Order matters: stale rows for this key are cleared before new ones are inserted, and
            // the pager is built only after the insert so its first page sees the fresh rows.
            this@BasePurchaseOrderDetailViewModel.clearData()
            this@BasePurchaseOrderDetailViewModel.loadPurchaseOrder()
            this@BasePurchaseOrderDetailViewModel.initPagers()
            this@BasePurchaseOrderDetailViewModel.refreshLazyPagingItems()
            this@BasePurchaseOrderDetailViewModel.hasBeenLoadedOnce
            this@BasePurchaseOrderDetailViewModel.hasBeenLoadedOnce = true
            this@BasePurchaseOrderDetailViewModel.isRefreshing = false
        }
    }

    private suspend fun clearData() {
        dbHelper.tempDatabase
            .purchaseItemDao()
            .clearAll(dbKeyValue)
    }

    private suspend fun loadPurchaseOrder() {
        // Replaces the exposed order with the freshly fetched one before its items are copied.
        this.purchaseOrder = this.purchaseRepository.fetchPurchaseOrder(
            purchaseOrderId = this.purchaseOrderId
        )
        this.purchaseOrder.purchaseItems
        dbHelper.tempDatabase
            .purchaseItemDao()
            .insertList(
                this.purchaseOrder.purchaseItems.run {
                    // Tags each entity with this order's key so the paging query, which filters by
                    // that key, returns it.
                    this.map { poi ->
                        PurchaseItemEntity.from(poi).apply {
                            this.key = dbKeyValue
                        }
                    }
                }
            )
    }

    private fun initPagers() {
        // A new Pager is created on every load, loading 20 rows initially and 20 per page without
        // placeholders, each reading from a fresh paging source for this key.
        this.itemPager = Pager(
            PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                dbHelper.tempDatabase
                    .purchaseItemDao()
                    .loadPagingSource(searchTerm = this.dbKeyValue)
            }
        )
    }

}
