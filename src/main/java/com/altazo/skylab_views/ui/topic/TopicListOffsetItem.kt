/*
 * Emits an empty full-size box pushed down by the "Tabs" collapsable's header height plus its
 * collapse offset, then emits the topic list items.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

class TopicListOffsetItem(
    private val viewModel : BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues
) {
    @Composable
    operator fun invoke(p1 : LazyItemScope, p2 : Int) {
        // Shifted down by the header height plus the current collapse offset
        Box(modifier = Modifier
            .fillMaxSize()
            .offset {
                // The lambda form of offset provides the density that toPx needs. Each part is
                // truncated to whole pixels, so a 200.6px header and a -50.4px offset give 200 +
                // -50 = 150.
                IntOffset(
                    x = 0,
                    y = viewModel.getCollapsable("Tabs").headerHeight.toPx().toInt() + viewModel.getCollapsable(
                        "Tabs"
                    ).collapsableOffsetHeightPx.toInt())
            }
        )
        topicListItems(viewModel, scrollHorizontalPaddingValues)
    }
}
