package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/**
 * A view model that keeps the paged items its list shows, with the usual paging actions.
 */
interface ILazyPagingItems<T : Any> {
    var lazyPagingItems: LazyPagingItems<T>
    val isLazyPagingItemsInitialized: Boolean

    /** Number of items loaded so far (0 before the items are set). */
    val lazyPagingItemCount: Int
        get() = if (isLazyPagingItemsInitialized) lazyPagingItems.itemCount else 0

    val itemCount: Int
        get() = lazyPagingItemCount

    val hasItems: Boolean
        get() = lazyPagingItemCount > 0

    val loadState: CombinedLoadStates
        get() = lazyPagingItems.loadState

    /** True once the last page has been loaded. */
    val atEndOfPagination: Boolean
        get() = isLazyPagingItemsInitialized && lazyPagingItems.loadState.append.endOfPaginationReached

    fun retry() {
        if (isLazyPagingItemsInitialized) lazyPagingItems.retry()
    }

    /** Reloads the items from the first page. */
    fun refreshLazyPagingItems() {
        if (isLazyPagingItemsInitialized) lazyPagingItems.refresh()
    }

    /** Retries only when the last load failed. */
    fun retryOnlyLoadStateListener() {
        if (!isLazyPagingItemsInitialized) return
        val states = lazyPagingItems.loadState
        if (states.refresh is LoadState.Error || states.append is LoadState.Error || states.prepend is LoadState.Error) {
            lazyPagingItems.retry()
        }
    }
}
