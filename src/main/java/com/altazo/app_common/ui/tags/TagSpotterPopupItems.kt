/*
 * Wraps the suggestion list in padding and hands it, along with all row styling and the click
 * callback, to DefaultTagSpotterList. As a composable function object, it is created and invoked
 * in place by the popup content.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

internal class TagSpotterPopupItems(
    private val internalPadding: Dp,
    private val suggestionList: List<TagSpotterSuggestion>,
    private val itemModifier: Modifier,
    private val itemImageSize: Dp,
    private val itemImageShape: Shape,
    private val itemTitleTextColor: Color,
    private val itemTitleStyle: TextStyle,
    private val itemSubtitleTextColor: Color,
    private val itemSubtitleStyle: TextStyle,
    private val itemTitleTextSize: TextUnit,
    private val itemSubtitleTextSize: TextUnit,
    private val onItemClick: (TagSpotterSuggestion) -> Unit,
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        // This padding goes only on the list's own modifier, while itemModifier is applied to each
        // row on its own.
        val extrasModifier = Modifier.padding(internalPadding)

        // Every style value passes through unchanged under the list's parameter names.
        DefaultTagSpotterList(
            tags = suggestionList,
            modifier = extrasModifier,
            itemModifier = itemModifier,
            imageSize = itemImageSize,
            imageShape = itemImageShape,
            titleColor = itemTitleTextColor,
            titleStyle = itemTitleStyle,
            subtitleColor = itemSubtitleTextColor,
            subtitleStyle = itemSubtitleStyle,
            titleSize = itemTitleTextSize,
            subtitleSize = itemSubtitleTextSize,
            onClick = onItemClick
        )

    }
}
