/*
 * Draws a bordered, clickable dropdown field that shows an optional label above the current
 * selection, with an arrow icon at the end. DropDownItemUI turns plain strings and text styles
 * into composable slots and passes them, with border and padding settings, to DropDownItemWrapper,
 * which does the layout. No menu or selection state is kept here: the caller supplies the selected
 * text and reacts to onClick.
 */
package com.altazo.views.ui.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Theme-based defaults are read from MaterialTheme when called, so they follow whichever theme
 * wraps the call site.
 */
@Composable
fun DropDownItemUI(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = MaterialTheme.shapes.small,
    values: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
    selectedText: String,
    label: String? = null,
    iconTint: Color = MaterialTheme.colorScheme.onPrimary,
    labelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    labelStyle: TextStyle = MaterialTheme.typography.labelSmall,
    selectedTextColor: Color = MaterialTheme.colorScheme.onPrimary,
    selectedTextStyle: TextStyle = MaterialTheme.typography.labelLarge,
    onClick: () -> Unit
) {
    DropDownItemWrapper(
        modifier = modifier,
        borderWidth = borderWidth,
        borderColor = borderColor,
        borderShape = shape,
        innerBorderPadding = values,
        selectedText = selectedText,
        iconTint = iconTint,
        label = if (label == null) null else {
            // A lambda is built only for a non-null label, so a null label leaves the wrapper's
            // slot null and no label row is drawn.
            @Composable {
                Text(
                    text = label,
                    color = labelColor,
                    style = labelStyle
                )
            }
        },
        selectedTextUI = {
            Text(
                text = it,
                color = selectedTextColor,
                style = selectedTextStyle
            )
        },
        onClick = onClick
    )
}

/**
 * The border is drawn on the outer Box, while the inner Row handles clipping, clicks and padding.
 */
@Composable
fun DropDownItemWrapper( //A Dropdown menu
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: Color,
    borderShape: Shape,
    innerBorderPadding: PaddingValues,
    selectedText: String,
    iconTint: Color,
    label: @Composable (() -> Unit)? = null,
    selectedTextUI: @Composable (String) -> Unit,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .border(
                border = BorderStroke(width = borderWidth, color = borderColor),
                shape = borderShape
            ),
    ) {
        // Clipping before clickable keeps the press ripple inside borderShape, and padding after
        // clickable makes the padded area respond to taps too.
        Row(
            modifier = Modifier
                .clip(shape = borderShape)
                .clickable(onClick = onClick)
                .padding(innerBorderPadding),
            horizontalArrangement = Arrangement.spacedBy(
                space = 10.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all leftover width, which pushes the arrow button
            // to the end of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(
                    space = 5.dp,
                    alignment = Alignment.Top
                ),
                horizontalAlignment = Alignment.Start
            ) {
                label?.invoke() /**Element could be null**/
                selectedTextUI.invoke(selectedText)
            }
            // The button reuses onClick, so a tap on the arrow acts the same as a tap elsewhere on
            // the row.
            IconButton(
                onClick = onClick
            ) {
                // The arrow's colour comes from iconTint, which DropDownItemUI defaults to
                // onPrimary.
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "",
                    tint = iconTint
                )
            }
        }

    }

}


@Preview(showBackground = true)
@Composable
private fun Preview() = AppCommonTheme3 {

}
