/*
 * Adapts a per-item span function into a lazy grid span lookup keyed by index; the index must lie
 * within the captured items list.
 */
package com.altazo.views.ui.more

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class DisplayItemsItemsSpan<T>(
    private val span: LazyGridItemSpanScope.(item: T) -> GridItemSpan,
    private val items: List<T>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = span(scope, items[index])

}
