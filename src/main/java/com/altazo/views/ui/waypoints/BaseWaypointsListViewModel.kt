/*
 * Gives waypoint-list view models one base that meets four UI interfaces by forwarding to helper
 * objects. Loading-dialog state goes to the IViewModelShowLoadingDialog passed to the constructor,
 * pull-to-refresh goes to a private DefaultRefreshable, paging state and load-state listeners go
 * to a private DefaultLazyPagingItems of Waypoint, and navigation results go to a private
 * DefaultSetGetResultsViewModel. Most properties are bound by property reference, so their state
 * lives in the delegate and this class stores none of it. The exceptions are isRefreshing and
 * hasBeenLoadedOnce, which this class holds as its own Compose state.
 */
package com.altazo.views.ui.waypoints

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
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The application is kept as a public property, and showLoadingViewModel is used only as the
 * loading delegate, so this class does not create that delegate itself.
 */
abstract class BaseWaypointsListViewModel (
    showLoadingViewModel: IViewModelShowLoadingDialog,
    val application: Application,
):ViewModel(),
    IWaypointsListViewModel,
    IViewModelShowLoadingDialog,
    IViewModelRefreshable,
    ILazyPagingItems<Waypoint>,
    IViewModelSetGetResults {
    //==============================================================================================
    //IViewModelShowLoadingDialog Interface
    //==============================================================================================
    private val showLoadingDelegate: IViewModelShowLoadingDialog = showLoadingViewModel
    /**
     * Reads and writes go to the object passed in, so view models built with the same object share
     * one dialog flag and text.
     */
    override var showLoadingDialog: Boolean by showLoadingDelegate::showLoadingDialog
    override var loadingDialogText: String by showLoadingDelegate::loadingDialogText
    override fun setLoading(isLoading: Boolean, text: String) =
        showLoadingDelegate.setLoading(isLoading, text)

    /**
     * The answer comes from the delegate, so it reflects loading set through any holder of that
     * shared object.
     */
    override fun isLoading(): Boolean = showLoadingDelegate.isLoading()

    @Composable
    override fun DefaultLoadingDialogImpl(context: Context){
        // The dialog is drawn by the delegate from its own state, so the flag and text shown are
        // the shared ones set through setLoading.
        showLoadingDelegate.DefaultLoadingDialogImpl(context)
    }
    //==============================================================================================
    //End IViewModelShowLoadingDialog Interface
    //==============================================================================================

    //==============================================================================================
    //IViewModelRefreshable Interface
    //==============================================================================================
    private val refreshableDelegate = DefaultRefreshable()
    /**
     * Held here as Compose state starting at false rather than forwarded to refreshableDelegate,
     * so screens observing this view model recompose when it is written here.
     */
    override var isRefreshing: Boolean by mutableStateOf(false)
    override var isRefreshEnabled: Boolean by refreshableDelegate::isRefreshEnabled
    override var refreshIndicatorYOffset by refreshableDelegate::refreshIndicatorYOffset
    /**
     * Runs the delegate's refresh. The local isRefreshing is not touched on this line.
     */
    override fun refresh() = refreshableDelegate.refresh()

    @Composable
    override fun pullRefreshState(onRefresh: () -> Unit): PullRefreshState =
        refreshableDelegate.pullRefreshState(onRefresh)

    @Composable
    override fun BoxScope.DefaultPullRefreshIndicator(
        modifier: Modifier,
        pullRefreshState: PullRefreshState,
        backgroundColor: Color,
        contentColor: Color,
        scale: Boolean
    ) {
        // DefaultPullRefreshIndicator is a BoxScope extension declared on the delegate, so with()
        // supplies the delegate as the dispatch receiver while the enclosing BoxScope stays the
        // extension receiver.
        with(refreshableDelegate){
            DefaultPullRefreshIndicator(
                modifier = modifier,
                pullRefreshState = pullRefreshState,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                scale = scale
            )
        }
    }

    /**
     * The viewModel argument is handed through unchanged, so the box reads refresh state from
     * whatever refreshable the caller gives, which need not be this instance.
     */
    @Composable
    override fun DefaultPullRefreshBox(
        modifier: Modifier,
        viewModel: IViewModelRefreshable,
        content: @Composable BoxScope.() -> Unit
    ) = refreshableDelegate.DefaultPullRefreshBox(
        modifier = modifier,
        viewModel = viewModel,
        content = content
    )
    //==============================================================================================
    //End IViewModelRefreshable Interface
    //==============================================================================================

    //==============================================================================================
    //ILazyPagingItems Interface
    //==============================================================================================
    private val pagingDelegate = DefaultLazyPagingItems<Waypoint>()

    /**
     * retryCount and every paging flag below are bound to pagingDelegate, so its load-state
     * listeners and this class see the same values.
     */
    override var retryCount: Int by pagingDelegate::retryCount
    override fun atEndOfPagination(): Boolean = pagingDelegate.atEndOfPagination()
    override fun hasItems(): Boolean = pagingDelegate.hasItems()
    override var loadAttempted: Boolean  by pagingDelegate::loadAttempted
    override var refreshPagingItems: Boolean  by pagingDelegate::refreshPagingItems
    override val isLazyPagingItemsInitialized: Boolean by pagingDelegate::isLazyPagingItemsInitialized
    /**
     * Assigning here stores the items in the delegate, which backs isLazyPagingItemsInitialized
     * and lazyPagingItemCount.
     */
    override var lazyPagingItems: LazyPagingItems<Waypoint> by pagingDelegate::lazyPagingItems
    override val lazyPagingItemCount: Int by pagingDelegate::lazyPagingItemCount
    /**
     * Each paging query and action below forwards directly, and its result comes entirely from
     * pagingDelegate's state.
     */
    override fun doesLazyPagingNeedRecollected() = pagingDelegate.doesLazyPagingNeedRecollected()
    override fun refreshLazyPagingItems() = pagingDelegate.refreshLazyPagingItems()
    override fun retryOnlyLoadStateListener() = pagingDelegate.retryOnlyLoadStateListener()
    override fun defaultLoadStateListener() = pagingDelegate.defaultLoadStateListener()
    override var isNotLoading: Boolean by pagingDelegate::isNotLoading
    override var isLoadingRefresh: Boolean by pagingDelegate::isLoadingRefresh
    override var isLoadingErrorRefresh: Boolean by pagingDelegate::isLoadingErrorRefresh
    override var isLoadingError: Boolean by pagingDelegate::isLoadingError
    override var isLoadingPrepend: Boolean by pagingDelegate::isLoadingPrepend
    override var isLoadingAppend: Boolean by pagingDelegate::isLoadingAppend
    override var isLoadingErrorPrepend: Boolean by pagingDelegate::isLoadingErrorPrepend
    override var isLoadingErrorAppend: Boolean by pagingDelegate::isLoadingErrorAppend
    /**
     * Unlike the other paging flags, this is this class's own Compose state starting at false.
     * pagingDelegate holds no reference to it, so the code that marks the first load has to set it
     * on this view model.
     */
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)
    /**
     * The three change hooks pass the caller's scope and callback through unchanged to
     * pagingDelegate.
     */
    override fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean)->Unit) = pagingDelegate.onLazyLoadingRefreshChanged(scope, onChanged)
    override fun onLazyLoadingAppendChanged(scope: CoroutineScope, onChanged: (Boolean)->Unit) = pagingDelegate.onLazyLoadingAppendChanged(scope, onChanged)
    override fun onLazyLoadingPrependChanged(scope: CoroutineScope, onChanged: (Boolean)->Unit) = pagingDelegate.onLazyLoadingPrependChanged(scope, onChanged)
    //==============================================================================================
    //End ILazyPagingItems Interface
    //==============================================================================================

    //==============================================================================================
    //IViewModelSetGetResults Interface
    //==============================================================================================
    private val setGetResultsDelegate = DefaultSetGetResultsViewModel()
    /**
     * Bound to the delegate's property, so the controller has to be assigned through this view
     * model or the delegate before the back stack entries or results are used.
     */
    override var navController: NavController by setGetResultsDelegate::navController
    override val previousBackStackEntry: NavBackStackEntry? by setGetResultsDelegate::previousBackStackEntry
    override val currentBackStackEntry: NavBackStackEntry? by setGetResultsDelegate::currentBackStackEntry
    /**
     * Forwards the key and value as given to the results delegate.
     */
    override fun <T>setResult(key:String,value: T){setGetResultsDelegate.setResult(key, value)}
    /**
     * Composable, so it can only be called from composition. The action is passed by name to the
     * delegate's GetResult.
     */
    @Composable
    override fun <T>GetResult(key:String, action: (T)->Unit){setGetResultsDelegate.GetResult(key, action = action)}
    //==============================================================================================
    //End IViewModelSetGetResults Interface
    //==============================================================================================
}
