package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * The content of SingleItemToggleRowWidget's surface: the row of items, the selected one
 * highlighted. The arguments go, in order, to SingleItemToggleRowContent.
 */
internal fun singleItemToggleRowContent(
    mainContainerPadding: PaddingValues,
    items: List<String>,
    selectedItem: String,
    selectedContainerColor: Color,
    containerColor: Color,
    selectedContentColor: Color,
    onSelectedItemChanged: (String) -> Unit,
    itemShape: Shape,
    textPadding: PaddingValues,
    contentTextStyle: TextStyle,
): @Composable () -> Unit {
    val content = SingleItemToggleRowContent(
        mainContainerPadding, items, selectedItem, selectedContainerColor, containerColor,
        selectedContentColor, onSelectedItemChanged, itemShape, textPadding, contentTextStyle
    )
    return { content() }
}

/**
 * One item of a toggle row: its text, padded.
 */
@Composable
internal fun SingleItemToggleRowItemContent(
    textPadding: PaddingValues,
    item: String,
    contentTextStyle: TextStyle,
) {
    Text(
        text = item,
        modifier = Modifier.padding(textPadding),
        style = contentTextStyle,
        textAlign = TextAlign.Center,
    )
}

/**
 * The content of SingleItemToggleMultiRowWidget's surface: the items (labelled by itemFormatter)
 * flowing over as many rows as they need, the item at selectedIndex highlighted in tintedColor
 * with selectedTextColor; a click reports the item's index and value.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun <T> singleItemToggleMultiRowContent(
    items: List<T>,
    itemFormatter: (index: Int, item: T) -> String,
    selectedIndex: Int,
    selectedTextColor: Color,
    selectedShape: Shape,
    fontSize: TextUnit,
    contentPadding: PaddingValues,
    tintedColor: Color,
    unselectedTextColor: Color,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    onSelectedItemChanged: (Int, T) -> Unit,
): @Composable () -> Unit = {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        items.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            Surface(
                onClick = { onSelectedItemChanged(index, item) },
                shape = selectedShape,
                color = if (selected) tintedColor else Color.Transparent,
                contentColor = if (selected) selectedTextColor else unselectedTextColor.takeOrElse(LocalContentColor.current),
            ) {
                Text(
                    text = itemFormatter(index, item),
                    modifier = Modifier.padding(contentPadding),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

private fun Color.takeOrElse(other: Color): Color = if (this == Color.Unspecified) other else this
