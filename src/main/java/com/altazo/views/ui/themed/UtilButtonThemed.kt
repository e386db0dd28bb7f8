package com.altazo.views.ui.themed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

private fun Color.or(fallback: Color): Color = if (this == Color.Unspecified) fallback else this

/**
 * A filled button in the theme's primary button colour, with [text] as its label.
 */
@Composable
fun ThemedFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textStyle: TextStyle? = null,
    onClick: () -> Unit = {},
) {
    val generics = LocalThemeTemplate.current.genericsTemplate()
    Button(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = generics.genericButtonShape,
        colors = colors ?: ButtonDefaults.buttonColors(
            containerColor = generics.primaryButton,
            contentColor = generics.textOnPrimary,
            disabledContainerColor = generics.inactiveButton,
            disabledContentColor = generics.disabledText
        ),
        contentPadding = contentPadding
    ) {
        Text(text = text, style = textStyle ?: generics.genericButtonContentTextStyle)
    }
}

/**
 * An outlined button. While [isSelected] it takes the selected colours; while pressed, the
 * pressed colours (each falls back to the plain one when not given).
 */
@Composable
fun ThemedOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    selectedContainerColor: Color = Color.Unspecified,
    selectedContentColor: Color = Color.Unspecified,
    selectedBorderColor: Color = Color.Unspecified,
    pressedContainerColor: Color = Color.Unspecified,
    pressedContentColor: Color = Color.Unspecified,
    pressedBorderColor: Color = Color.Unspecified,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit = {},
) {
    val generics = LocalThemeTemplate.current.genericsTemplate()
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val baseContainer = containerColor.or(Color.Transparent)
    val baseContent = contentColor.or(generics.text)
    val baseBorder = borderColor.or(generics.genericOutlineColor)
    val container = when {
        pressed -> pressedContainerColor.or(baseContainer)
        isSelected -> selectedContainerColor.or(baseContainer)
        else -> baseContainer
    }
    val content = when {
        pressed -> pressedContentColor.or(baseContent)
        isSelected -> selectedContentColor.or(baseContent)
        else -> baseContent
    }
    val outline = when {
        pressed -> pressedBorderColor.or(baseBorder)
        isSelected -> selectedBorderColor.or(baseBorder)
        else -> baseBorder
    }
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = shape ?: generics.genericButtonShape,
        colors = ButtonDefaults.outlinedButtonColors(containerColor = container, contentColor = content),
        border = border ?: BorderStroke(1.dp, outline),
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        Text(text = text, style = textStyle ?: generics.genericButtonContentTextStyle)
    }
}

/**
 * A text-only button in the theme's text colour.
 */
@Composable
fun ThemedNoOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    textStyle: TextStyle? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit = {},
) {
    val generics = LocalThemeTemplate.current.genericsTemplate()
    TextButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        contentPadding = contentPadding,
        colors = ButtonDefaults.textButtonColors(contentColor = generics.text)
    ) {
        Text(text = text, style = textStyle ?: generics.genericButtonContentTextStyle)
    }
}

/**
 * An outlined button with [icon] before its label.
 */
@Composable
fun ThemedIconOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    colors: ButtonColors? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val generics = LocalThemeTemplate.current.genericsTemplate()
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        shape = generics.genericButtonShape,
        colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = generics.text),
        border = BorderStroke(1.dp, generics.genericOutlineColor)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(text = text, style = generics.genericButtonContentTextStyle)
        }
    }
}
