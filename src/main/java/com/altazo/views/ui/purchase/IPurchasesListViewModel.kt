/*
 * Declares the view-model contract for a paged purchases list that reacts when an order is
 * clicked. It joins the same scope, first-load, pull-to-refresh, lazy-list, paging, pager,
 * logged-in-user and navigation-settings interfaces, and most overrides only fix which supertype's
 * default runs through super<...>. Only the pull-refresh indicator is drawn here directly.
 * Implementers supply the purchases flow and the click handler.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.PagingData

import com.altazo.app_common.datamodel.purchase.PurchaseOrder
import com.altazo.app_common.datamodel.purchase.PurchaseOrderEntity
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
 * Items are paged as PurchaseOrder while the pager works on PurchaseOrderEntity, so the two sides
 * handle different types.
 */
interface IPurchasesListViewModel :
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable,
    ILazyListState,
    ILazyPagingItems<PurchaseOrder>,
    ILazyRmItemPager<PurchaseOrderEntity>,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings {

    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
        // Uses the viewModel argument rather than this instance, so the refresh box drives
        // whichever refreshable the caller passes.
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
        // Calls Material's PullRefreshIndicator directly. The Boolean parameter supplies its
        // refreshing flag, and the state, modifier and colours are passed as received.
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
     * Every override naming ILazyPagingItems runs that interface's default, so behaviour on empty
     * or failed loads is defined there.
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
     * Evaluated again on every access through the ILazyPagingItems default.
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
        return super<IViewModelRefreshable>.pullRefreshState(onRefresh)
    }

    override fun refreshLazyPagingItems() {
        super<ILazyPagingItems>.refreshLazyPagingItems()
    }

    override fun retryOnlyLoadStateListener() {
        super<ILazyPagingItems>.retryOnlyLoadStateListener()
    }

    /**
     * Must page the same PurchaseOrder type declared for ILazyPagingItems above.
     */
    val purchases: Flow<PagingData<PurchaseOrder>>

    /**
     * Receives the clicked order; what follows, such as navigation, is left to the implementer.
     */
    fun onClickPurchaseOrder(purchaseOrder: PurchaseOrder)

}
