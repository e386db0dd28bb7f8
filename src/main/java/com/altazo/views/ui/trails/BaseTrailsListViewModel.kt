/*
 * An abstract Android ViewModel base for trail list screens that meets several UI interfaces by
 * forwarding each member to one of four helper objects. Loading-dialog state and its composable go
 * to the injected showLoadingViewModel. Pull-to-refresh settings and composables go to a
 * DefaultRefreshable. Paging load flags, the LazyPagingItems handle and the load-state listeners
 * go to a DefaultLazyPagingItems, and navigation results pass through a
 * DefaultSetGetResultsViewModel. Only hasBeenLoadedOnce and isRefreshing live on the ViewModel
 * itself, held in Compose mutable state so composables that read them recompose when they change.
 */
package com.altazo.views.ui.trails

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Abstract, so any ITrailsListViewModel members not defined here must come from subclasses.
 * application is public so subclasses can reach it.
 */
abstract class BaseTrailsListViewModel(
    showLoadingViewModel: IViewModelShowLoadingDialog,
    val application: Application,
) :
    ViewModel(),
    ITrailsListViewModel,
    IViewModelShowLoadingDialog,
    IViewModelRefreshable,
    ILazyPagingItems<ISourceItem>,
    IViewModelSetGetResults {


    /**
     * Injected rather than created here, so the loading-dialog state may be shared with any other
     * holder of the same object.
     */
    private val loadingViewDelegate: IViewModelShowLoadingDialog = showLoadingViewModel

    /**
     * Created per instance, so refresh settings live exactly as long as this ViewModel.
     */
    private val refreshableDelegate = DefaultRefreshable()

    /**
     * Holds every paging flag and the paging handle; the overrides below keep no local copies, so
     * reads and writes always agree with the delegate.
     */
    private val pagingDelegate = DefaultLazyPagingItems<ISourceItem>()

    /**
     * Owns the NavController that both result methods and the back-stack properties depend on.
     */
    private val setGetResultsDelegate = DefaultSetGetResultsViewModel()

    /**
     * Starts false and is never set in this class, so a subclass or caller must flip it after the
     * first load.
     */
    override var hasBeenLoadedOnce by mutableStateOf(false)

    // region items
    override fun hasItems(): Boolean {
        return pagingDelegate.hasItems()
    }

    // endregion

    // region refreshComponent
    override var isRefreshing by mutableStateOf(false)

    // endregion

    override var isRefreshEnabled: Boolean
        get() = refreshableDelegate.isRefreshEnabled
        set(value) {
            refreshableDelegate.isRefreshEnabled = value
        }

    /**
     * Dp offset for the pull-refresh indicator, stored in the refresh delegate alongside
     * isRefreshEnabled.
     */
    override var refreshIndicatorYOffset: Dp
        get() = refreshableDelegate.refreshIndicatorYOffset
        set(value) {
            refreshableDelegate.refreshIndicatorYOffset = value
        }

    /**
     * This flag and the others through isNotLoading are plain pass-throughs: setting one here is
     * the same as setting it on the paging delegate.
     */
    override var isLoadingRefresh: Boolean
        get() = pagingDelegate.isLoadingRefresh
        set(value) {
            pagingDelegate.isLoadingRefresh = value
        }

    override var isLoadingAppend: Boolean
        get() = pagingDelegate.isLoadingAppend
        set(value) {
            pagingDelegate.isLoadingAppend = value
        }

    override var isLoadingPrepend: Boolean
        get() = pagingDelegate.isLoadingPrepend
        set(value) {
            pagingDelegate.isLoadingPrepend = value
        }

    override var isLoadingErrorRefresh: Boolean
        get() = pagingDelegate.isLoadingErrorRefresh
        set(value) {
            pagingDelegate.isLoadingErrorRefresh = value
        }

    override var isLoadingErrorAppend: Boolean
        get() = pagingDelegate.isLoadingErrorAppend
        set(value) {
            pagingDelegate.isLoadingErrorAppend = value
        }

    override var isLoadingError: Boolean
        get() = pagingDelegate.isLoadingError
        set(value) {
            pagingDelegate.isLoadingError = value
        }

    override var isLoadingErrorPrepend: Boolean
        get() = pagingDelegate.isLoadingErrorPrepend
        set(value) {
            pagingDelegate.isLoadingErrorPrepend = value
        }

    override var isNotLoading: Boolean
        get() = pagingDelegate.isNotLoading
        set(value) {
            pagingDelegate.isNotLoading = value
        }

    /**
     * Read-only, so this class gives no way to mark the paging handle initialized; only the paging
     * delegate reports it.
     */
    override val isLazyPagingItemsInitialized: Boolean
        get() = pagingDelegate.isLazyPagingItemsInitialized

    /**
     * Reports the loading dialog's state, not the paging flags, so it can be false while
     * isLoadingRefresh is true.
     */
    override fun isLoading(): Boolean = loadingViewDelegate.isLoading()

    /**
     * The setter hands the LazyPagingItems collected in composition to the paging delegate, where
     * the paging methods below can reach it.
     */
    override var lazyPagingItems: LazyPagingItems<ISourceItem>
        get() = pagingDelegate.lazyPagingItems
        set(value) {
            pagingDelegate.lazyPagingItems = value
        }

    override var loadAttempted: Boolean
        get() = pagingDelegate.loadAttempted
        set(value) {
            pagingDelegate.loadAttempted = value
        }

    override var loadingDialogText: String
        get() = loadingViewDelegate.loadingDialogText
        set(value) {
            loadingViewDelegate.loadingDialogText = value
        }

    /**
     * The retry counter is kept in the paging delegate next to the error flags it relates to.
     */
    override var retryCount: Int
        get() = pagingDelegate.retryCount
        set(value) {
            pagingDelegate.retryCount = value
        }

    override var showLoadingDialog: Boolean
        get() = loadingViewDelegate.showLoadingDialog
        set(value) {
            loadingViewDelegate.showLoadingDialog = value
        }

    override var refreshPagingItems: Boolean
        get() = pagingDelegate.refreshPagingItems
        set(value) {
            pagingDelegate.refreshPagingItems = value
        }

    override fun atEndOfPagination(): Boolean {
        return pagingDelegate.atEndOfPagination()
    }
    override fun doesLazyPagingNeedRecollected(): Boolean {
        return pagingDelegate.doesLazyPagingNeedRecollected()
    }

    override val lazyPagingItemCount: Int
        get() = pagingDelegate.lazyPagingItemCount

    /**
     * The scope and callback are passed through unchanged, so the delegate decides when onChanged
     * fires, and any work it starts in scope ends when that scope is cancelled.
     */
    override fun onLazyLoadingAppendChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit,
    ) {
        pagingDelegate.onLazyLoadingAppendChanged(
            scope, onChanged
        )
    }

    override fun onLazyLoadingPrependChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit,
    ) {
        pagingDelegate.onLazyLoadingPrependChanged(
            scope, onChanged
        )
    }

    override fun onLazyLoadingRefreshChanged(
        scope: CoroutineScope,
        onChanged: (Boolean) -> Unit,
    ) {
        pagingDelegate.onLazyLoadingRefreshChanged(
            scope, onChanged
        )
    }

    /**
     * Forwarded as-is. Together with refreshPagingItems and doesLazyPagingNeedRecollected, the
     * paging delegate decides whether the handle must be collected again.
     */
    override fun refreshLazyPagingItems() {
        pagingDelegate.refreshLazyPagingItems()
    }

    /**
     * Two listener variants are exposed. Which one to install is left to the caller, and this
     * class never calls either itself.
     */
    override fun defaultLoadStateListener() {
        pagingDelegate.defaultLoadStateListener()
    }

    override fun retryOnlyLoadStateListener() {
        pagingDelegate.retryOnlyLoadStateListener()
    }

    /**
     * Sets the dialog flag and its text in one call on the loading delegate.
     */
    override fun setLoading(isLoading: Boolean, text: String) {
        loadingViewDelegate.setLoading(isLoading, text)
    }

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context) {
        loadingViewDelegate.DefaultLoadingDialogImpl(context)
    }

    /**
     * The box is driven by the viewModel argument, not by this instance, so the caller picks which
     * refreshable's state it reads.
     */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable() (BoxScope.() -> Unit),
    ) {
        refreshableDelegate.DefaultPullRefreshBox(modifier, viewModel, content)
    }

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean,
    ) {
        // run makes the refresh delegate the receiver while the BoxScope from this extension stays
        // in scope. That is what lets the delegate's BoxScope extension be called with the same
        // box.
        refreshableDelegate.run {
            DefaultPullRefreshIndicator(
                modifier,
                pullRefreshState,
                backgroundColor,
                contentColor,
                scale
            )
        }
    }

    /**
     * Composable, so it must be called from composition. onRefresh is handed straight to the
     * delegate.
     */
    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit, ): PullRefreshState {
        return refreshableDelegate.pullRefreshState(
            onRefresh
        )
    }

    /**
     * Triggers the refresh delegate's refresh. isRefreshing on this class is not touched here.
     */
    override fun refresh() {
        refreshableDelegate.refresh()
    }

    /**
     * Both back-stack properties below are read through this same delegate, so they follow
     * whichever controller was set last.
     */
    override var navController: NavController
        get() = setGetResultsDelegate.navController
        set(value) {
            setGetResultsDelegate.navController = value
        }

    override val currentBackStackEntry: NavBackStackEntry?
        get() = setGetResultsDelegate.currentBackStackEntry

    override val previousBackStackEntry: NavBackStackEntry?
        get() = setGetResultsDelegate.previousBackStackEntry

    /**
     * The key is the only link between GetResult and setResult, so the same string and value type
     * must be used on both sides.
     */
    @Composable
    override fun <T> GetResult(key: String, action: (t: T) -> Unit) {
        setGetResultsDelegate.GetResult(key, action)
    }

    override fun <T> setResult(key: String, value: T) {
        setGetResultsDelegate.setResult(key, value)
    }

}
