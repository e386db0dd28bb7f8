/*
 * Declares the view-model contract for the purchase items of a single purchase order, combining
 * scope, first-load, navigation-settings, pull-to-refresh, lazy-list, paging, pager and
 * logged-in-user interfaces. Apart from the pull-refresh indicator, every override delegates
 * through super<...> to one chosen supertype, so the merged type runs that supertype's default.
 * Implementers provide the purchaseItems paging flow and hold the current order in the mutable
 * purchaseOrder property.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.PagingData

import com.altazo.app_common.datamodel.purchase.PurchaseItem
import com.altazo.app_common.datamodel.purchase.PurchaseItemEntity
import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The list pages PurchaseItem values while the pager is typed on PurchaseItemEntity, so displayed
 * items and pager items are separate types.
 */
interface IPurchaseOrderDetailViewModel :
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IUsesMasterNavigationSettings,
    IViewModelRefreshable,
    ILazyListState,
    ILazyPagingItems<PurchaseItem>,
    ILazyRmItemPager<PurchaseItemEntity>,
    ILoggedInUserProvider {

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Forwards the caller's viewModel argument, not this instance, to the
        // IViewModelRefreshable default.
        super<IViewModelRefreshable>.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // Renders the Material indicator itself instead of delegating. The Boolean parameter feeds
        // the refreshing argument, and the state, modifier and colours are passed on as given.
        PullRefreshIndicator(
            refreshing = scale,
            state = pullRefreshState,
            modifier = modifier,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }

    @Composable
    override fun InitLazyListState() {
        super<ILazyListState>.InitLazyListState()
    }

    /**
     * The overrides that name ILazyPagingItems take its default, so end-of-pagination, counts and
     * load-state callbacks on an empty list behave as that interface defines.
     */
    override fun atEndOfPagination(): Boolean {
        return super<ILazyPagingItems>.atEndOfPagination()
    }

    override fun defaultLoadStateListener() {
        super<ILazyPagingItems>.defaultLoadStateListener()
    }

    override fun doesLazyPagingNeedRecollected(): Boolean {
        return super<ILazyPagingItems>.doesLazyPagingNeedRecollected()
    }

    /**
     * Computed on each read from the ILazyPagingItems default; nothing is cached here.
     */
    override val lazyPagingItemCount: Int get() {
        return super<ILazyPagingItems>.lazyPagingItemCount
    }

    override fun hasItems(): Boolean {
        return super<ILazyPagingItems>.hasItems()
    }

    override fun onLazyLoadingAppendChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        super<ILazyPagingItems>.onLazyLoadingAppendChanged(scope, onChanged)
    }

    override fun onLazyLoadingPrependChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        super<ILazyPagingItems>.onLazyLoadingPrependChanged(scope, onChanged)
    }

    override fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        super<ILazyPagingItems>.onLazyLoadingRefreshChanged(scope, onChanged)
    }

    override fun performOnFirstLoad(todo: () -> Unit) {
        super<IViewModelHasBeenLoadedOnce>.performOnFirstLoad(todo)
    }

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState {
        // Composable: the returned state comes from the IViewModelRefreshable default, with
        // onRefresh handed over unchanged.
        return super<IViewModelRefreshable>.pullRefreshState(onRefresh)
    }

    override fun refreshLazyPagingItems() {
        super<ILazyPagingItems>.refreshLazyPagingItems()
    }

    override fun retryOnlyLoadStateListener() {
        super<ILazyPagingItems>.retryOnlyLoadStateListener()
    }

    /**
     * Element type matches ILazyPagingItems<PurchaseItem> above.
     */
    val purchaseItems: Flow<PagingData<PurchaseItem>>
    /**
     * Declared var, so the order can be replaced after creation; nothing in this interface links
     * it to purchaseItems, and any such link is left to the implementer.
     */
    var purchaseOrder: PurchaseOrder

}
