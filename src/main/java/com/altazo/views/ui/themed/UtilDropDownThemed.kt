package com.altazo.views.ui.themed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.views.ui.dropdown.DropDownItemUI

/**
 * Theme-aware defaults for DropDownItemUI, read from the enclosing MaterialTheme. Only
 * selectedText and onClick are required, and text may be null.
 */
@Composable
fun ThemedDropDownItem(
    modifier: Modifier = Modifier,
    borderWidth: Dp = 1.dp,
    borderColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    shape: Shape = MaterialTheme.shapes.medium,
    contentPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 5.dp),
    selectedText: String,
    text: String? = null,
    selectedColor: Color = MaterialTheme.colorScheme.onPrimary,
    unselectedColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    textStyle: TextStyle = MaterialTheme.typography.labelMedium,
    iconColor: Color = MaterialTheme.colorScheme.onPrimary,
    selectedTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit
) {
    // Arguments are passed by position and must follow DropDownItemUI's parameter order. Swapping
    // same-typed neighbours such as the Colors or TextStyles still compiles but mixes them up.
    DropDownItemUI(
        modifier,
        borderWidth,
        borderColor,
        shape,
        contentPadding,
        selectedText,
        text,
        selectedColor,
        unselectedColor,
        textStyle,
        iconColor,
        selectedTextStyle,
        onClick
    )
}
