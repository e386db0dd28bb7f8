/*
 * Draws a themed card holding a help icon, a title that fills the free width, and a switch between
 * two option labels. The switch keeps no state of its own. It shows the caller's checked value and
 * reports taps through onCheckedChanged, so the caller must store the new value and pass it back
 * before the switch moves.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Help
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * By default the checked and unchecked colors are identical, so only the thumb's position tells
 * the two options apart. The default interactionSource is remembered, so it survives recomposition
 * at this call site.
 */
@Composable
fun IconTextToggleWidget(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    text: String,
    option1Text: String,
    option2Text: String,
    thumbContent: (@Composable () -> Unit)? = { },
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
        checkedTrackColor = MaterialTheme.colorScheme.outlineVariant,
        checkedBorderColor = MaterialTheme.colorScheme.secondary,
        uncheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
        uncheckedTrackColor = MaterialTheme.colorScheme.outlineVariant,
        uncheckedBorderColor = MaterialTheme.colorScheme.secondary,
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textColor: Color = MaterialTheme.colorScheme.onPrimary,
    shape: Shape = MaterialTheme.shapes.medium,
    surfaceColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentColor: Color = MaterialTheme.colorScheme.onSecondary,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // Surface makes contentColor the local content color for its children, which the icon uses as
    // its tint. The texts override it with textColor.
    Surface(
        modifier = modifier,
        shape = shape,
        color = surfaceColor,
        contentColor = contentColor
    ) {
        // Help icon, label, then "option1 [switch] option2"
        Row(
            modifier = Modifier
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {

            Icon(
                imageVector = Icons.Outlined.Help,
                contentDescription = "",
                modifier = Modifier.padding(end = 10.dp),
                tint = LocalContentColor.current
            )
            // The weight gives the title all the width the other children leave free, which pushes
            // the options and switch to the end. With no free space left over, SpaceEvenly adds no
            // gaps.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = MaterialTheme.typography.titleMedium,
            )

            // In a left-to-right layout this label sits on the side where the thumb rests when
            // checked is false.
            Text(
                text = option1Text,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = textColor,
                style = MaterialTheme.typography.labelMedium,
                )
            // onCheckedChanged receives the requested new value, for example true when tapped
            // while checked is false. When enabled is false, the switch ignores taps.
            Switch(checked = checked,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier,
                thumbContent = thumbContent,
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource
            )

            // This label sits on the side where the thumb rests when checked is true.
            Text(
                text = option2Text,
                modifier = Modifier.padding(horizontal = 5.dp),
                color = textColor,
                style = MaterialTheme.typography.labelMedium,
                )

        }
    }
}

/**
 * This function is private and marked as a preview, so only the IDE preview tooling uses it.
 */
@Preview
@Composable
private fun PreviewIconTextToggleWidget() {
    AppCommonTheme3 {

    }
}
