package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.paging.compose.LazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

/**
 * Holds the paged items once the list has collected them.
 */
class DefaultLazyPagingItems<T : Any> : ILazyPagingItems<T> {
    override lateinit var lazyPagingItems: LazyPagingItems<T>
    override val isLazyPagingItemsInitialized: Boolean
        get() = this::lazyPagingItems.isInitialized
}
