package com.altazo.views.ui.themed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.ui.widget.DigitInputOrSelectionWidget

/**
 * Theme-aware defaults for DigitInputOrSelectionWidget. The defaults read MaterialTheme, so they
 * take the nearest enclosing theme at the call site. RoundedCornerShape(100) means 100 percent
 * corners, giving a pill shape. Callers must supply selectionOptions, selectionFormatter, value
 * and onValueUpdated.
 */
@Composable
fun ThemedDigitInputOrSelectionWidget(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent,
    containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    enabled: Boolean = true,
    contentColor: Color = Color.Transparent,
    selectedContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    containerShape: Shape = MaterialTheme.shapes.medium,
    selectionShape: Shape = RoundedCornerShape(100),
    selectedColor: Color = MaterialTheme.colorScheme.tertiary,
    selectedContainerColor: Color = MaterialTheme.colorScheme.primaryContainer,
    unselectedContainerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    textSize: TextUnit = 16.sp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 25.dp, vertical = 10.dp),
    itemWidth: Dp = 20.dp,
    itemHeight: Dp = 25.dp,
    selectionOptions: List<Double>,
    selectionFormatter: (Int, Double) -> String,
    size: DpSize = DpSize(300.dp, 300.dp),
    borderColor: Color = Color.Transparent,
    borderSelectedColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    textColor: Color = Color.Transparent,
    textFontSize: TextUnit = 24.sp,
    spacing: Dp = 36.dp,
    value: Double,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onValueUpdated: (Int, Double) -> Unit
) {
    // Arguments are passed by position, so this order must match the parameter order of
    // DigitInputOrSelectionWidget exactly. Many neighbours share a type (several Colors, Dp,
    // TextUnit), so a swap or an insertion still compiles and silently mixes up colours or sizes.
    DigitInputOrSelectionWidget(
        modifier,
        color,
        containerColor,
        enabled,
        contentColor,
        selectedContentColor,
        containerShape,
        selectionShape,
        selectedColor,
        selectedContainerColor,
        unselectedContainerColor,
        textSize,
        contentPadding,
        itemWidth,
        itemHeight,
        selectionOptions,
        selectionFormatter,
        size,
        borderColor,
        borderSelectedColor,
        textColor,
        textFontSize,
        spacing,
        value,
        textStyle,
        onValueUpdated
    )
}
