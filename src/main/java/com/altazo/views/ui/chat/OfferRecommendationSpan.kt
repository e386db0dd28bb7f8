package com.altazo.views.ui.chat

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span computed for the item at that index.
internal class OfferRecommendationSpan(
        private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
        private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * The index comes from the lazy grid, so it must lie within items; a list shorter than the
     * grid's item count throws IndexOutOfBoundsException here.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {

        return span(scope, items[index])
    }
}
