/*
 * Draws a pill-shaped outlined button holding a line of text, with an optional icon placed before
 * or after it. The border is a horizontal gradient stroke, and a non-null borderColor replaces
 * both of its ends. A non-null colors argument is used as is; otherwise the button colours are
 * built from containerColor and contentColor. The button's own padding is fixed, while
 * contentPadding and contentAlignment act on an inner box that can span the full width. A preview
 * renders one sample inside the app theme.
 */
package com.altazo.common.compose.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * gradientEnd defaults to gradientStart, so passing only one colour gives a solid border; the
 * default shape is read from the theme template local where the button is composed.
 */
@Composable
fun GenericPillButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    icon: Painter? = null,
    iconSize: Dp = Dp.Unspecified,
    iconPadding: PaddingValues = PaddingValues(0.dp),
    iconPlacement: Alignment.Horizontal = Alignment.Start,
    gradientStart: Color = Color.Unspecified,
    gradientEnd: Color = gradientStart,
    borderWidth: Dp = 2.dp,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    fillMaxWidth: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    contentAlignment: Alignment = Alignment.Center,
    shape: Shape = LocalThemeTemplateInternal.current
        .genericsTemplate()
        .genericPillButtonShape,
    textStyle: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    onClick: () -> Unit = {},
    afterClick: () -> Unit = {},
    // Callers also give one border colour as "borderColor", used for both ends of the gradient.
    borderColor: Color? = null
) {
    // The start colour is drawn at the left edge and blends into the end colour at the right; when
    // borderColor is set, both stops are the same colour, so the stroke is solid.
    val outlineBrush = Brush.horizontalGradient(
        listOf(
            borderColor ?: gradientStart,
            borderColor ?: gradientEnd
        )
    )
    val outlinedButtonBorder = BorderStroke(
        borderWidth,
        outlineBrush,
    )

    // The disabled colours are set equal to the enabled ones, so disabling the button only stops
    // clicks and does not change its look.
    val buttonColors = colors ?: ButtonDefaults.outlinedButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor,
        disabledContentColor = contentColor
    )

    // The contentPadding parameter is not passed here; the button always gets 5dp of horizontal
    // padding, and the parameter is applied to the inner Box instead.
    OutlinedButton(
        modifier = modifier,
        onClick = {
            onClick()
            // Runs after each click, not on composition
            afterClick()
        },
        shape = shape,
        colors = buttonColors,
        enabled = enabled,
        border = outlinedButtonBorder,
        contentPadding = PaddingValues(
            horizontal = 5.dp,
            vertical = 0.dp
        )
    ) {
        // With fillMaxWidth set, the Box spans the button and contentAlignment positions the Row
        // within that width. Without it, the Box wraps the Row and the alignment has no visible
        // effect. Padding is applied after the width, so it insets the content inside the full
        // width.
        Box(
            modifier = (
                    if (fillMaxWidth)
                        Modifier.fillMaxWidth()
                    else Modifier
                    ).padding(contentPadding),
            contentAlignment = contentAlignment
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Placement is checked by equality with Start or End, so any other horizontal
                // alignment draws no icon at all.
                if (icon != null && iconPlacement == Alignment.Start) {
                    // Padding comes after size, so the icon's box stays iconSize and the padding
                    // shrinks the drawn image inside it.
                    Icon(
                        painter = icon,
                        contentDescription = "Generic Pill Button Icon",
                        modifier = Modifier
                            .size(iconSize)
                            .padding(iconPadding)
                    )
                }
                // A specified fontSize overrides the size in textStyle; centred alignment only
                // shows when the text wraps onto more than one line.
                Text(
                    text = text,
                    modifier = Modifier.padding(0.dp),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    style = textStyle
                )
                // Mirrors the Start check, so at most one icon is ever drawn.
                if (icon != null && iconPlacement == Alignment.End) {
                    Icon(
                        painter = icon,
                        contentDescription = "Generic Pill Button Icon",
                        modifier = Modifier
                            .size(iconSize)
                            .padding(iconPadding)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewGenericPillButtonWithText() {
    AppCommonTheme3 {
        // gradientStart equals containerColor here, so the left end of the border blends into the
        // fill.
        GenericPillButtonWithText(
            modifier = Modifier.padding(10.dp),
            text = "Generic Pill Button",
            contentPadding = PaddingValues(
                start = 10.dp,
                end = 10.dp,
                top = 5.dp,
                bottom = 5.dp
            ),
            gradientStart = Color(0xFF535353),
            gradientEnd = Color(0xFF000000),
            containerColor = Color(0xFF535353),
            contentColor = Color.Black
        )
    }
}
