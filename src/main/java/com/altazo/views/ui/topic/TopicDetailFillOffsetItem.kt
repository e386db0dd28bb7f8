/*
 * Composes an empty full-size box shifted down by the "Tabs" collapsable's header height plus its
 * current collapse offset, then emits the view model's topic list items with the horizontal scroll
 * padding.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

class TopicDetailFillOffsetItem(
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues,
)  {

    @Composable
    fun LazyItemScope.invoke() {
        Box(
            Modifier
                .fillMaxSize()
                .offset {
                    // The lambda form of offset reads these values during placement, so a changing
                    // collapse offset moves the box without recomposing it. Each term is truncated
                    // on its own: a 56 dp header at density 2 gives 112 px, plus a 30.7 px offset
                    // truncated to 30, for 142 px.
                    IntOffset(
                        0,
                        viewModel.getCollapsable("Tabs").headerHeight
                            .toPx()
                            .toInt() +
                                viewModel.getCollapsable("Tabs").collapsableOffsetHeightPx
                                    .toInt()
                    )
                })

        viewModel.topicListItems(scrollHorizontalPaddingValues)
    }
}
