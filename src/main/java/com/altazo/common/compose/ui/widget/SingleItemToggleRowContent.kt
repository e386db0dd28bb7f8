/*
 * Draws a horizontal row of clickable surfaces, one for each string in items, spaced evenly across
 * the row. Each surface uses the selected container and content colors only when its string equals
 * selectedItem. A click passes that item's string to onSelectedItemChanged, and the class never
 * stores the selection itself. The caller has to rebuild it with the new selectedItem before the
 * highlight moves.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Main row composable for SingleItemToggleRow
 */
internal class SingleItemToggleRowContent(
  private val mainContainerPadding: PaddingValues,
  private val items: List<String>,
  private val selectedItem: String,
  private val selectedContainerColor: Color,
  private val containerColor: Color,
  private val selectedContentColor: Color,
  private val onSelectedItemChanged: (String) -> Unit,
  private val itemShape: Shape,
  private val textPadding: PaddingValues,
  private val contentTextStyle: TextStyle,
) {
  /**
   * Marked as an operator so an instance is composed by calling it like a function, for example
   * content() inside a composable.
   */
  @Composable
  operator fun invoke() {
    Row(
      modifier = Modifier.padding(mainContainerPadding),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // An empty list draws an empty padded row. If the list holds duplicates that equal
      // selectedItem, every copy is highlighted.
      items.forEach { item ->
        val isSelected = selectedItem == item

        // The click fires even for the item that is already selected, so the callback may receive
        // the current value again.
        Surface(
          onClick = { onSelectedItemChanged(item) },
          modifier = Modifier.padding(0.dp),
          shape = itemShape,
          color = if (isSelected) selectedContainerColor else containerColor,
          // Unselected items keep the surrounding content color
          contentColor = if (isSelected) selectedContentColor else LocalContentColor.current,
        ) {
          SingleItemToggleRowItemContent(
            textPadding = textPadding,
            item = item,
            contentTextStyle = contentTextStyle,
          )
        }
      } // End items
    } // End row
  } // End operator fun
} // End toggle row content class
