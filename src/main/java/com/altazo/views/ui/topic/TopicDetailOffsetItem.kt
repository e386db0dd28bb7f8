/*
 * Composes a childless box offset by the "Tabs" collapsable's header height in pixels plus its
 * collapse offset, then emits the view model's topic list items. Unlike the fill variant, this box
 * has no size modifier, so it measures zero by zero.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

class TopicDetailOffsetItem(
    private val viewModel: BaseTopicDetailViewModel,
    private val scrollHorizontalPaddingValues: PaddingValues,
)  {

    @Composable
    fun LazyItemScope.invoke() {
        Box(Modifier
            .offset {
                // The offset lambda runs at placement time, so header and collapse values read
                // here track scrolling without forcing recomposition of this item.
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
