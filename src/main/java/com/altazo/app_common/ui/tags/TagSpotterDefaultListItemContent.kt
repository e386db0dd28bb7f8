/*
 * Renders one suggestion row of a lazy list by index, holding the styling and click handler shared
 * by every row. The content lambda adapts the class to the lazy item signature by forwarding its
 * receiver scope and index to invoke, which looks up the suggestion and draws it with
 * TagSpotterItemRow.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

internal class TagSpotterDefaultListItemContent(
    private val items: List<TagSpotterSuggestion>,
    private val itemModifier: Modifier,
    private val itemImageShape: Shape,
    private val itemTitleTextColor: Color,
    private val itemTitleStyle: TextStyle,
    private val itemSubtitleTextColor: Color,
    private val itemSubtitleStyle: TextStyle,
    private val itemTitleTextSize: TextUnit,
    private val itemSubtitleTextSize: TextUnit,
    private val itemImageSize: Dp,
    private val onItemClick: (item: TagSpotterSuggestion) -> Unit
) {
    // The row content as the lambda a lazy list's items(count, itemContent = ...) takes.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index -> invoke(this, index) }

    @Composable
    operator fun invoke(receiverScope: LazyItemScope, index: Int) {
        // An index outside items throws, so the lazy list has to be built with items.size as its
        // count.
        val item = items[index]
        // receiverScope is not used here; every row gets the same modifier and styling, and only
        // the tag differs.
        TagSpotterItemRow(
            modifier = itemModifier,
            tag = item,
            shape = itemImageShape,
            titleColor = itemTitleTextColor,
            titleStyle = itemTitleStyle,
            subtitleColor = itemSubtitleTextColor,
            subtitleStyle = itemSubtitleStyle,
            titleSize = itemTitleTextSize,
            subtitleSize = itemSubtitleTextSize,
            imageSize = itemImageSize,
            onClick = onItemClick
        )
    }
}
