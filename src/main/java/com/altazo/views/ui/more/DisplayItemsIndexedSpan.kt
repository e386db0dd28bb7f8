/*
 * Adapts a span function that needs both index and item into a lazy grid span lookup taking only
 * scope and index, fetching the item from the captured list.
 */
package com.altazo.views.ui.more

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class DisplayItemsIndexedSpan<T>(
    private val span: LazyGridItemSpanScope.(index: Int, item: T) -> GridItemSpan,
    private val items: List<T>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, index, items[index])
}
