package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.compose.runtime.snapshotFlow
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * A view model that keeps the paged items its list shows, with the usual paging actions, and the
 * loading flags its remote mediator sets while a page loads (the list reads them to show its
 * progress, error and empty rows).
 */
interface ILazyPagingItems<T : Any> {
    var lazyPagingItems: LazyPagingItems<T>
    val isLazyPagingItemsInitialized: Boolean

    /** True once a load has reached the server (set by the remote mediator). */
    var loadAttempted: Boolean
    /** True while no page is loading. */
    var isNotLoading: Boolean
    var isLoadingRefresh: Boolean
    var isLoadingAppend: Boolean
    var isLoadingPrepend: Boolean
    var isLoadingErrorRefresh: Boolean
    var isLoadingErrorAppend: Boolean
    var isLoadingErrorPrepend: Boolean
    /** Any of the three error flags. */
    var isLoadingError: Boolean
    /** Retries made by [defaultLoadStateListener] since the last successful load. */
    var retryCount: Int
    /** Set to have the list collect its pager again (see [doesLazyPagingNeedRecollected]). */
    var refreshPagingItems: Boolean

    /** Number of items loaded so far (0 before the items are set). */
    val lazyPagingItemCount: Int
        get() = if (isLazyPagingItemsInitialized) lazyPagingItems.itemCount else 0

    val itemCount: Int
        get() = lazyPagingItemCount

    val loadState: CombinedLoadStates
        get() = lazyPagingItems.loadState

    fun hasItems(): Boolean = lazyPagingItemCount > 0

    /** True once the last page has been loaded. */
    fun atEndOfPagination(): Boolean =
        isLazyPagingItemsInitialized && lazyPagingItems.loadState.append.endOfPaginationReached

    /**
     * True when the list must collect its pager: lists call the collect only while this is true,
     * and a collect left out of a composition stops collecting (the items then never arrive), so it
     * stays true; a refresh asked for with [refreshPagingItems] is used up here.
     */
    fun doesLazyPagingNeedRecollected(): Boolean {
        refreshPagingItems = false
        return true
    }

    fun retry() {
        if (isLazyPagingItemsInitialized) lazyPagingItems.retry()
    }

    /** Reloads the items from the first page. */
    fun refreshLazyPagingItems() {
        if (isLazyPagingItemsInitialized) lazyPagingItems.refresh()
    }

    /**
     * Copies the paged items' load states into the loading flags, and retries a failed load up to
     * [MAX_RETRIES] times.
     */
    fun defaultLoadStateListener() {
        if (!isLazyPagingItemsInitialized) return
        val states = lazyPagingItems.loadState
        isLoadingRefresh = states.refresh is LoadState.Loading
        isLoadingAppend = states.append is LoadState.Loading
        isLoadingPrepend = states.prepend is LoadState.Loading
        isLoadingErrorRefresh = states.refresh is LoadState.Error
        isLoadingErrorAppend = states.append is LoadState.Error
        isLoadingErrorPrepend = states.prepend is LoadState.Error
        isLoadingError = isLoadingErrorRefresh || isLoadingErrorAppend || isLoadingErrorPrepend
        isNotLoading = !isLoadingRefresh && !isLoadingAppend && !isLoadingPrepend
        if (isNotLoading) loadAttempted = true
        if (isLoadingError) {
            if (retryCount < MAX_RETRIES) {
                retryCount++
                lazyPagingItems.retry()
            }
        } else if (isNotLoading) {
            retryCount = 0
        }
    }

    /** Retries only when the last load failed. */
    fun retryOnlyLoadStateListener() {
        if (!isLazyPagingItemsInitialized) return
        val states = lazyPagingItems.loadState
        if (states.refresh is LoadState.Error || states.append is LoadState.Error || states.prepend is LoadState.Error) {
            lazyPagingItems.retry()
        }
    }

    /** Calls onChanged (in scope) each time the refresh load starts or stops. */
    fun onLazyLoadingRefreshChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        onLoadStateChanged(scope, { it.refresh is LoadState.Loading }, onChanged)
    }

    /** Calls onChanged (in scope) each time an append load starts or stops. */
    fun onLazyLoadingAppendChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        onLoadStateChanged(scope, { it.append is LoadState.Loading }, onChanged)
    }

    /** Calls onChanged (in scope) each time a prepend load starts or stops. */
    fun onLazyLoadingPrependChanged(scope: CoroutineScope, onChanged: (Boolean) -> Unit) {
        onLoadStateChanged(scope, { it.prepend is LoadState.Loading }, onChanged)
    }

    private fun onLoadStateChanged(
        scope: CoroutineScope,
        loading: (CombinedLoadStates) -> Boolean,
        onChanged: (Boolean) -> Unit
    ) {
        scope.launch {
            snapshotFlow { if (isLazyPagingItemsInitialized) loading(lazyPagingItems.loadState) else null }
                .distinctUntilChanged()
                .collect { value -> if (value != null) onChanged(value) }
        }
    }

    companion object {
        const val MAX_RETRIES = 3
    }
}
