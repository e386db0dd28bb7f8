/*
 * Draws a horizontal row of text tabs, one for each string in items, and highlights every tab
 * whose string equals selectedItem. singleItemTabRowContent builds a SingleItemTabRowWidgetContent
 * from its arguments and invokes it right away, so the class only carries the styling values and
 * the callback into one composition. Each tab takes an equal share of the row. A selected tab gets
 * its own container color and content color. Clicking a tab passes its string to
 * onSelectedItemChanged. No selection state is kept here, so the caller must pass a new
 * selectedItem to move the highlight.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Implements a composable function type, so an instance can be called as composable content. Its
 * fields are read only during that call and are never changed.
 */
private class SingleItemTabRowWidgetContent(
    private val modifier: Modifier,
    private val mainContainerPadding: PaddingValues,
    private val mainContainerColor: Color,
    private val mainContainerShape: Shape,
    private val items: List<String>,
    private val selectedItem: String,
    private val selectedContentColor: Color,
    private val selectedContainerColor: Color,
    private val containerColor: Color,
    private val itemShape: Shape,
    private val onSelectedItemChanged: (String) -> Unit,
    private val textPadding: PaddingValues,
    private val useIndicator: Boolean,
    private val indicatorColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caller's modifier goes only on this outer Box; the row gets its own padding inside
        // it.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes before background and border in the chain, so the colored shape is
            // drawn inside mainContainerPadding. The hairline border uses the same color and shape
            // as the background.
            Row(
                modifier = Modifier
                    .padding(mainContainerPadding)
                    .background(
                        color = mainContainerColor,
                        shape = mainContainerShape,
                    )
                    .border(
                        width = Dp.Hairline,
                        color = mainContainerColor,
                        shape = mainContainerShape,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Tabs are matched by string equality. Duplicate strings are highlighted together
                // and report the same value when clicked. If selectedItem matches nothing, no tab
                // is highlighted, and an empty list gives an empty row.
                items.forEach { item ->
                    val selected = selectedItem == item
                    // Unselected tabs keep the surrounding LocalContentColor. The Text below sets
                    // no color of its own, so it takes whichever value is provided here unless its
                    // style sets one.
                    CompositionLocalProvider(
                        LocalContentColor provides if (selected) {
                            selectedContentColor
                        } else {
                            LocalContentColor.current
                        },
                    ) {
                        // Keyed on the callback and the item, so the same click lambda is reused
                        // across recompositions until either of them changes.
                        remember(onSelectedItemChanged, item) {
                            { onSelectedItemChanged(item) }
                        }.let {
                            // weight(1f) gives every tab the same width, so with three items each
                            // tab takes a third of the row.
                            Box(
                                modifier = Modifier
                                    .padding(0.dp)
                                    .weight(1f)
                                    .background(
                                        color = if (selected) {
                                            selectedContainerColor
                                        } else {
                                            containerColor
                                        },
                                        shape = itemShape,
                                    )
                                    .clickable(onClick = it),
                                contentAlignment = Alignment.TopStart,
                            ) {

                                // Stacks the label above the optional indicator line.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {

                                    // fillMaxWidth together with TextAlign.Center centres the
                                    // label across the whole tab width, after textPadding is
                                    // applied.
                                    Text(
                                        text = item,
                                        modifier = Modifier
                                            .padding(textPadding)
                                            .fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.titleMedium,
                                    )

                                    // When enabled, every tab draws the 3 dp line and only the
                                    // selected tab's line is visible. Because of this, all tabs
                                    // have the same height and their labels line up.
                                    if (useIndicator) {
                                        HorizontalDivider(
                                            modifier = Modifier,
                                            thickness = 3.dp,
                                            color = if (selected) {
                                                indicatorColor
                                            } else {
                                                Color.Transparent
                                            },
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the tab row of SingleItemTabRowWidget; the arguments go, in order, to the row content.
 */
@Composable
internal fun singleItemTabRowContent(
    modifier: Modifier,
    mainContainerPadding: PaddingValues,
    mainContainerColor: Color,
    mainContainerShape: Shape,
    items: List<String>,
    selectedItem: String,
    selectedContentColor: Color,
    selectedContainerColor: Color,
    containerColor: Color,
    itemShape: Shape,
    onSelectedItemChanged: (String) -> Unit,
    textPadding: PaddingValues,
    useIndicator: Boolean,
    indicatorColor: Color,
) = SingleItemTabRowWidgetContent(
    modifier, mainContainerPadding, mainContainerColor, mainContainerShape, items, selectedItem,
    selectedContentColor, selectedContainerColor, containerColor, itemShape, onSelectedItemChanged,
    textPadding, useIndicator, indicatorColor
).invoke()
