/*
 * Draws the suggestion popup as an elevated Surface holding the suggestion list, and reports where
 * the popup should sit vertically. Each time the popup is measured, its height and the cursor
 * offset decide the value written into the shared spotterYOffset state, which the caller can read
 * to place the popup. The list itself is delegated to TagSpotterPopupItems.
 */
package com.altazo.app_common.ui.tags

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

internal class TagSpotterPopupContent(
    private val modifier: Modifier,
    private val shouldBeShowedAbove: Boolean,
    private val cursorYOffset: Float?,
    private val popupShape: Shape,
    private val popupBackgroundColor: Color,
    private val spotterYOffset: MutableFloatState,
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
    /**
     * cursorYOffset must be non-null by the time the popup is measured, because the callback
     * unwraps it, and the callback is rebuilt only when the above flag or the cursor offset
     * changes. For example, with the cursor at 400f and a popup 120 px tall, showing it above
     * writes 280f and showing it below writes 400f.
     */
    @Composable
    override fun invoke() {
        // When shown above the cursor, shift the popup up by its own measured height.
        val onSizeChanged = remember(shouldBeShowedAbove, cursorYOffset) {
            { size: IntSize ->
                spotterYOffset.value =
                    if (shouldBeShowedAbove) (cursorYOffset!! - size.height) else cursorYOffset!!
            }
        }
        // The size callback is added after the caller's modifier, so the caller's own modifiers
        // are kept.
        val extrasModifier =
            modifier.then(
                Modifier.onSizeChanged(onSizeChanged)
            )

        // Zero tonal elevation adds no tint over popupBackgroundColor, and the 8 dp shadow is what
        // sets the popup apart from the content beneath it.
        Surface(
            modifier = extrasModifier,
            shape = popupShape,
            color = popupBackgroundColor,
            tonalElevation = 0.dp,
            shadowElevation = 8.dp
        ) {
            // The item list object is built anew on each recomposition and invoked directly as the
            // Surface content.
            TagSpotterPopupItems(
                internalPadding = internalPadding,
                suggestionList = suggestionList,
                itemModifier = itemModifier,
                itemImageSize = itemImageSize,
                itemImageShape = itemImageShape,
                itemTitleTextColor = itemTitleTextColor,
                itemTitleStyle = itemTitleStyle,
                itemSubtitleTextColor = itemSubtitleTextColor,
                itemSubtitleStyle = itemSubtitleStyle,
                itemTitleTextSize = itemTitleTextSize,
                itemSubtitleTextSize = itemSubtitleTextSize,
                onItemClick = onItemClick
            ).invoke()
        }
    }
}
