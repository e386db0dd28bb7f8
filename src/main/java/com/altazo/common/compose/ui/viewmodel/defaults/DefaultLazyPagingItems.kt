package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.LazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

/**
 * Holds the paged items once the list has collected them, and the loading flags in Compose state
 * so the list recomposes when the remote mediator changes them.
 */
class DefaultLazyPagingItems<T : Any> : ILazyPagingItems<T> {
    private var items by mutableStateOf<LazyPagingItems<T>?>(null)

    override var lazyPagingItems: LazyPagingItems<T>
        get() = items ?: throw UninitializedPropertyAccessException("lazyPagingItems has not been collected")
        set(value) {
            items = value
        }
    override val isLazyPagingItemsInitialized: Boolean
        get() = items != null

    override var loadAttempted by mutableStateOf(false)
    override var isNotLoading by mutableStateOf(true)
    override var isLoadingRefresh by mutableStateOf(false)
    override var isLoadingAppend by mutableStateOf(false)
    override var isLoadingPrepend by mutableStateOf(false)
    override var isLoadingErrorRefresh by mutableStateOf(false)
    override var isLoadingErrorAppend by mutableStateOf(false)
    override var isLoadingErrorPrepend by mutableStateOf(false)
    override var isLoadingError by mutableStateOf(false)
    override var retryCount by mutableIntStateOf(0)
    override var refreshPagingItems by mutableStateOf(false)
}
