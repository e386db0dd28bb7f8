/*
 * Compose widgets that show a set of options with one of them selected, each wrapped in a themed
 * container. Default shapes, colors and text style come from MaterialTheme and LocalThemeTemplate.
 * Every widget passes its resolved arguments to a matching content builder. Selection is not held
 * inside the widgets: the caller passes the current item or index and updates it from
 * onSelectedItemChanged, as the previews do with remembered state.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The selection is a String compared by value, and the Surface supplies shape, background and
 * textColor as the content color. Kotlin defaults may read earlier parameters only, so
 * containerColor must stay above selectedColor. Unless overridden, selectedColor takes the
 * container color.
 */
@Composable
fun SingleItemToggleRowWidget(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedItem: String,

    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = LocalThemeTemplate.current.genericsTemplate().banner,
    contentPadding: PaddingValues = PaddingValues(5.dp),

    selectedColor: Color = containerColor,
    textColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    selectedShape: Shape = MaterialTheme.shapes.large,
    selectedPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
    selectedTextColor: Color = LocalThemeTemplate.current.genericsTemplate().tintedBanner,
    unselectedTextColor: Color = LocalThemeTemplate.current.genericsTemplate().text,

    onSelectedItemChanged: (String) -> Unit,
) = Surface(
    modifier = modifier,
    shape = shape,
    color = containerColor,
    contentColor = textColor,
    content = singleItemToggleRowContent(
        contentPadding,
        items,
        selectedItem,
        selectedTextColor,
        selectedColor,
        unselectedTextColor,
        onSelectedItemChanged,
        selectedShape,
        selectedPadding,
        textStyle
    )
)

/**
 * Generic version where items of any type are labelled through itemFormatter(index, item) and
 * selection is tracked by position, so the callback receives both the index and the item. Here the
 * Surface content color is selectedColor. selectedTextColor defaults to containerColor, so it must
 * stay declared after it.
 */
@Composable
fun <T> SingleItemToggleMultiRowWidget(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemFormatter: (index: Int, item: T) -> String,
    selectedIndex: Int,

    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = LocalThemeTemplate.current.genericsTemplate().banner,
    selectedColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    fontSize: TextUnit = TextUnit.Unspecified,
    contentPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),

    selectedShape: Shape = MaterialTheme.shapes.large,
    selectedTextColor: Color = containerColor,
    tintedColor: Color = LocalThemeTemplate.current.genericsTemplate().tintedBanner,
    unselectedTextColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,

    onSelectedItemChanged: (Int, T) -> Unit,
) = Surface(
    modifier = modifier,
    shape = shape,
    color = containerColor,
    contentColor = selectedColor,
    content = singleItemToggleMultiRowContent(
        items,
        itemFormatter,
        selectedIndex,
        selectedTextColor,
        selectedShape,
        fontSize,
        contentPadding,
        tintedColor,
        unselectedTextColor,
        horizontalSpacing,
        verticalSpacing,
        onSelectedItemChanged
    )
)

/**
 * Unlike the two widgets above, this one builds no Surface itself. It only sets LocalContentColor
 * to textColor, and modifier, shape and containerColor go on to the content builder.
 * unselectedColor defaults to tintedColor, so that order must also be kept.
 */
@Composable
fun SingleItemTabRowWidget(
    modifier: Modifier = Modifier,
    items: List<String>,
    selectedItem: String,

    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color = LocalThemeTemplate.current.genericsTemplate().banner,
    contentPadding: PaddingValues = PaddingValues(5.dp),

    selectedColor: Color = containerColor,
    textColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    selectedShape: Shape = MaterialTheme.shapes.large,
    selectedPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 10.dp),
    tintedColor: Color = LocalThemeTemplate.current.genericsTemplate().tintedBanner,
    unselectedTextColor: Color = LocalThemeTemplate.current.genericsTemplate().text,
    unselectedColor: Color = tintedColor,
    showDivider: Boolean = true,

    onSelectedItemChanged: (String) -> Unit
) = CompositionLocalProvider(LocalContentColor provides textColor) {
    singleItemTabRowContent(
        modifier,
        contentPadding,
        containerColor,
        shape,
        items,
        selectedItem,
        unselectedTextColor,
        tintedColor,
        selectedColor,
        selectedShape,
        onSelectedItemChanged,
        selectedPadding,
        showDivider,
        unselectedColor
    )
}

/**
 * The Surface is transparent, so each light and dark preview shows the widget over the preview
 * background. The empty callback means the selection stays on "Option 1".
 */
@Composable
@Preview @PreviewLightDark
private fun PreviewItemToggleRowWidget() = Surface(
    color = Color.Transparent,
    contentColor = LocalThemeTemplate.current.genericsTemplate().text
) {
    SingleItemToggleRowWidget(
        items = listOf("Option 1", "Option 2", "Option 3"),
        selectedItem = "Option 1"
    ) {
    }
}

@Composable
@Preview @PreviewLightDark
private fun PreviewItemToggleMultiRowWidget() {
    // The values are Doubles, so the formatter below matches them by exact equality.
    val items = listOf(
        1.0, 10.0, 1_000.0, 3.0, 100.0, 3.14
    )
    // The index is checked first, so the last entry is always shown as "All" whatever its value.
    // For example, (5, 3.14) gives "All", while (2, 1000.0) gives "Option 3". Any value that
    // matches no branch gets an empty label.
    val itemFormatter: (Int, Double) -> String = { index, value ->
        when {
            index == items.lastIndex -> "All"
            value == 1.0 -> "Option 1"
            value == 10.0 -> "Option 2"
            value == 1_000.0 -> "Option 3"
            value == 3.0 -> "$3"
            value == 100.0 -> "#100"
            else -> ""
        }
    }

    Surface(
        color = Color.Transparent,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text
    ) {
        // The two states start in agreement, since items[2] is 1000.0. The formatter depends on
        // both, so they must describe the same entry.
        var selectedIndex by remember { mutableStateOf(2) }
        var selectedItem by remember { mutableStateOf(1_000.0) }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.Red),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Both Rows echo the current label on a red band, so a click can be checked in the
                // preview.
                Text(
                    text = itemFormatter(selectedIndex, selectedItem),
                    color = Color.White
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.Red),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Value: ${itemFormatter(selectedIndex, selectedItem)}",
                    color = Color.White
                )
            }

            // fillMaxSize lets the preview show how the options flow over several rows.
            SingleItemToggleMultiRowWidget(
                modifier = Modifier
                    .fillMaxSize(),
                items = items,
                itemFormatter = itemFormatter,
                selectedIndex = selectedIndex
            ) { index, item ->
                selectedIndex = index
                // Index and item are set together in one callback, so the formatter above always
                // gets a matching pair on the next recomposition.
                selectedItem = item
            }
        }
    }
}
