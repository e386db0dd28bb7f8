/*
 * Abstract base view model for Compose screens that show purchase orders in a paged,
 * pull-to-refreshable list. It meets several UI-support interfaces by forwarding every member to
 * one of four private default delegates, which hold scroll state, paging items, the entity pager
 * and refresh state. The refresh flag lives in the refresh delegate and is shared by load, refresh
 * and the pull-refresh UI, so one in-flight load blocks the next. load sets that flag, then in
 * viewModelScope refreshes the paging items, marks the first load done and clears the flag.
 * navigationSettings is lateinit and must be assigned before anything reads it.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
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
import kotlinx.coroutines.launch

/**
 * Subclasses supply the constructor dependencies, and the vals are open so they can override them.
 * The class also acts as an ILoggedInUserProvider itself by passing calls through to the injected
 * provider.
 */
abstract class BasePurchaseItemListViewModel(
    open val loggedInUserProvider: ILoggedInUserProvider,
    open val offerRepository: OfferRepository,
    open val purchaseRepository: PurchaseRepository,
    open val application: Application,
    open val dbHelper: DatabaseHelper,
    open val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    IPurchaseItemListViewModel,
    ILazyListState,
    ILazyPagingItems<PurchaseOrder>,
    ILazyRmItemPager<PurchaseOrderEntity>,
    ILoggedInUserProvider,
    IViewModelRefreshable
{
    // Reading this before it is assigned throws UninitializedPropertyAccessException.
    override lateinit var navigationSettings: MasterNavigationSettings

    // Each delegate owns the state behind its matching interface, and the overrides below only
    // forward to it, so every value is stored in exactly one place.
    private val lazyListStateDelegate: DefaultLazyListState = DefaultLazyListState()
    private val lazyPagingItemsDelegate: DefaultLazyPagingItems<PurchaseOrder> = DefaultLazyPagingItems(
    )
    private val lazyRmItemPagerDelegate: DefaultLazyRmItemPager<PurchaseOrderEntity> = DefaultLazyRmItemPager()

    private val refreshableDelegate: DefaultRefreshable = DefaultRefreshable()

    // Compose mutable state, so composables that read it recompose when load flips it to true. In
    // this class it starts false and only load sets it.
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    // The super<IPurchaseItemListViewModel> qualifier picks that interface's default body for this
    // call.
    override fun performOnFirstLoad(function: () -> Unit) {
        super<IPurchaseItemListViewModel>.performOnFirstLoad(function)
    }

    // viewModelScope is cancelled when the view model is cleared, which also cancels a load still
    // running. The getter is final, so subclasses cannot launch work elsewhere.
    final override val scope: CoroutineScope
        get() {
            return viewModelScope
        }

    // Reads the provider's loggedInUser on every call rather than caching it.
    override fun getLoggedInUser(): User
        {
            return loggedInUserProvider.loggedInUser
        }

    // Registers an empty callback for refresh load-state changes in viewModelScope. Any effect
    // comes from the delegate's listener setup, not from the callback.
    fun setupLazyListeners() {
        onLazyLoadingRefreshChanged(scope) { }
    }


    // The delegate's indicator is a BoxScope extension, so the call runs inside
    // with(refreshableDelegate) and passes this BoxScope as the receiver through the labelled
    // this.
    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean,
    ) {
        return with(refreshableDelegate) {
            this@DefaultPullRefreshIndicator.DefaultPullRefreshIndicator(modifier, pullRefreshState, backgroundColor, contentColor, scale)
        }
    }

    @Composable
    override fun DefaultPullRefreshBox(modifier: Modifier, viewModel: IViewModelRefreshable, content: @Composable BoxScope.()->Unit) {
        return refreshableDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    // Same path as load, so a pull that arrives while a load is running is dropped by load's
    // guard.
    override fun refresh() {
        load()
    }

    override fun load() {
        // Guard on the shared flag. Two calls in quick succession launch one coroutine: the first
        // sets isRefreshing true, and the second sees it and returns.
        if (isRefreshing) return

        isRefreshing = true
        // Inside the coroutine the order matters. hasBeenLoadedOnce becomes true only after
        // refreshLazyPagingItems returns, and isRefreshing is cleared last, so a new load can
        // start only after both.
        scope.launch {
            refreshLazyPagingItems()
            hasBeenLoadedOnce = true
            isRefreshing = false
        }
    }

    @Composable
    override fun InitLazyListState() {
        lazyListStateDelegate.InitLazyListState()
    }

    // Scroll position is stored by the list-state delegate. InitLazyListState and
    // isLazyListStateInitialized work on that same instance.
    override var lazyListState: LazyListState
        get() = lazyListStateDelegate.lazyListState
        set(value) {
            lazyListStateDelegate.lazyListState = value
        }

    // This and the paging members that follow all read or drive the single LazyPagingItems held by
    // the paging delegate.
    override fun atEndOfPagination(): Boolean {
        return lazyPagingItemsDelegate.atEndOfPagination()
    }

    override val lazyPagingItemCount: Int
        get() = lazyPagingItemsDelegate.lazyPagingItemCount

    override fun defaultLoadStateListener() {
        lazyPagingItemsDelegate.defaultLoadStateListener()
    }

    override fun doesLazyPagingNeedRecollected(): Boolean {
        return lazyPagingItemsDelegate.doesLazyPagingNeedRecollected()
    }

    override var lazyPagingItems: LazyPagingItems<PurchaseOrder>
        get() = lazyPagingItemsDelegate.lazyPagingItems
        set(value) {
            lazyPagingItemsDelegate.lazyPagingItems = value
        }

    override var loadAttempted: Boolean
        get() = lazyPagingItemsDelegate.loadAttempted
        set(value) {
            lazyPagingItemsDelegate.loadAttempted = value
        }

    override fun onLazyLoadingAppendChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        lazyPagingItemsDelegate.onLazyLoadingAppendChanged(scope, onChanged)
    }

    override fun onLazyLoadingPrependChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        lazyPagingItemsDelegate.onLazyLoadingPrependChanged(scope, onChanged)
    }

    override fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        lazyPagingItemsDelegate.onLazyLoadingRefreshChanged(scope, onChanged)
    }

    override fun hasItems(): Boolean {
        return lazyPagingItemsDelegate.hasItems()
    }

    // The pager that produces PurchaseOrderEntity pages. The pager delegate stores it together
    // with itemPagerInitialized, which tracks whether it has been assigned.
    override var itemPager: Pager<Int, PurchaseOrderEntity>
        get() = lazyRmItemPagerDelegate.itemPager
        set(value) {
            lazyRmItemPagerDelegate.itemPager = value
        }

    override var itemPagerInitialized: Boolean
        get() = lazyRmItemPagerDelegate.itemPagerInitialized
        set(value) {
            lazyRmItemPagerDelegate.itemPagerInitialized = value
        }

    override fun isLazyListStateInitialized(): Boolean =
        lazyListStateDelegate.isLazyListStateInitialized()

    override val isLazyPagingItemsInitialized: Boolean
        get() = lazyPagingItemsDelegate.isLazyPagingItemsInitialized

    // The error and loading flags below are kept per load phase (overall, append, prepend,
    // refresh) in the paging delegate, and the load-state listeners drive them.
    override var isLoadingError: Boolean
        get() = lazyPagingItemsDelegate.isLoadingError
        set(value) {
            lazyPagingItemsDelegate.isLoadingError = value
        }
    override var isLoadingErrorAppend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorAppend
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorAppend = value
        }
    override var isLoadingErrorPrepend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorPrepend
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorPrepend = value
        }
    override var isLoadingErrorRefresh: Boolean
        get() = lazyPagingItemsDelegate.isLoadingErrorRefresh
        set(value) {
            lazyPagingItemsDelegate.isLoadingErrorRefresh = value
        }
    override var isLoadingAppend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingAppend
        set(value) {
            lazyPagingItemsDelegate.isLoadingAppend = value
        }
    override var isLoadingPrepend: Boolean
        get() = lazyPagingItemsDelegate.isLoadingPrepend
        set(value) {
            lazyPagingItemsDelegate.isLoadingPrepend = value
        }
    override var isLoadingRefresh: Boolean
        get() = lazyPagingItemsDelegate.isLoadingRefresh
        set(value) {
            lazyPagingItemsDelegate.isLoadingRefresh = value
        }
    override var isNotLoading: Boolean
        get() = lazyPagingItemsDelegate.isNotLoading
        set(value) {
            lazyPagingItemsDelegate.isNotLoading = value
        }
    override var isRefreshEnabled: Boolean
        get() = refreshableDelegate.isRefreshEnabled
        set(value) {
            refreshableDelegate.isRefreshEnabled = value
        }
    // This is the flag load checks and sets. Because it is stored in the refresh delegate, the
    // pull-refresh indicator and load always see the same value.
    override var isRefreshing: Boolean
        get() = refreshableDelegate.isRefreshing
        set(value) {
            refreshableDelegate.isRefreshing = value
        }
    // Builds the pull-refresh state in composition. onRefresh is passed through unchanged, and
    // screens usually hand it refresh.
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        return refreshableDelegate.pullRefreshState(onRefresh)
    }

    override fun refreshLazyPagingItems() {
        lazyPagingItemsDelegate.refreshLazyPagingItems()
    }

    override fun retryOnlyLoadStateListener() {
        lazyPagingItemsDelegate.retryOnlyLoadStateListener()
    }

    // Vertical offset for the pull-refresh indicator, stored with the rest of the refresh state.
    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value) {
            refreshableDelegate.refreshIndicatorYOffset = value
        }

    override var refreshPagingItems: Boolean
        get() = lazyPagingItemsDelegate.refreshPagingItems
        set(value) {
            lazyPagingItemsDelegate.refreshPagingItems = value
        }

    // Retry counter kept by the paging delegate next to its retry-only listener.
    override var retryCount: Int
        get() = lazyPagingItemsDelegate.retryCount
        set(value) {
            lazyPagingItemsDelegate.retryCount = value
        }
    companion object {
        /**
         * Taken from the companion, so the value is "BasePurchaseItemListViewModel" even in
         * subclasses.
         */
        val TAG: String = BasePurchaseItemListViewModel::class.java.simpleName
    }

}
