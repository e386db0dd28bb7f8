/*
 * Declares the view-model contract for a paged list of purchase orders by merging scope,
 * first-load, pull-to-refresh, lazy-list, paging, pager, logged-in-user and navigation-settings
 * interfaces into one type. Most members here just pin an inherited default to one named supertype
 * with super<...>, so every implementer gets that supertype's behaviour for the member. The
 * pull-refresh indicator is the exception and draws the Material component itself. Implementers
 * still supply the purchaseOrders paging flow, load and initPagers.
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
 * Paging is typed on PurchaseOrder and the pager on PurchaseOrderEntity, so the items the list
 * shows and the items the pager handles are separate types.
 */
interface IPurchaseItemListViewModel :
    IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable,
    ILazyListState,
    ILazyPagingItems<PurchaseOrder>,
    ILazyRmItemPager<PurchaseOrderEntity>,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings {

    /**
     * Passes the caller's viewModel through to the IViewModelRefreshable default rather than this
     * instance, so the box refreshes whichever refreshable it is handed.
     */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) {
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
        // Draws Material's PullRefreshIndicator directly rather than calling an inherited default.
        // The Boolean parameter is what drives the indicator's refreshing argument, and the state,
        // modifier and both colours pass through unchanged.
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
     * Each override below that names ILazyPagingItems delegates to that interface's default, so
     * its behaviour on an empty or not-yet-loaded list is whatever that default does.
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
     * As a getter, it reads the count again from the ILazyPagingItems default on every access and
     * stores nothing here.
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
     * Its element type has to match ILazyPagingItems<PurchaseOrder> above, since both describe the
     * same list.
     */
    val purchaseOrders: Flow<PagingData<PurchaseOrder>>
    /**
     * Left abstract, so implementers decide what loading and pager setup do; this contract sets no
     * order between the two calls.
     */
    fun load()
    fun initPagers()

}
