/*
 * Builds a DayColors from the current Material 3 theme. Callers can override any single color by
 * name, and every other color falls back to a theme value. The defaults read
 * MaterialTheme.colorScheme and LocalContentColor when the function is called, so it must be
 * called during composition.
 */
package com.altazo.common.calendar

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DayDefaults {
    /**
     * Most defaults use the secondary scheme color. contentColor and currentDayContentColor both
     * follow LocalContentColor. highlightMidColor is secondary copied at alpha 0.5, so an opaque
     * secondary becomes half transparent and the middle of a highlight differs from its start and
     * end.
     */
    @Composable
    fun dayColors(
        selectionContainerColor: Color = MaterialTheme.colorScheme.secondary,
        selectionContentColor: Color = MaterialTheme.colorScheme.onSecondary,
        contentColor: Color = LocalContentColor.current,
        outOfMonthContentColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,

        currentDayBorderColor: Color = MaterialTheme.colorScheme.secondary,
        currentDayContainerColor: Color = MaterialTheme.colorScheme.secondary,
        currentDayContentColor: Color = LocalContentColor.current,

        highlightBorderColor: Color = MaterialTheme.colorScheme.secondary,
        highlightStartColor: Color = MaterialTheme.colorScheme.secondary,
        highlightMidColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        highlightEndColor: Color = MaterialTheme.colorScheme.secondary,
    ): DayColors {
        // Each argument maps one to one by name. Keeping the names stops a change to the DayColors
        // field order from silently swapping two colors.
        return DayColors(
            selectionContainerColor = selectionContainerColor,
            selectionContentColor = selectionContentColor,
            contentColor = contentColor,
            outOfMonthContentColor = outOfMonthContentColor,

            currentDayBorderColor = currentDayBorderColor,
            currentDayContainerColor = currentDayContainerColor,
            currentDayContentColor = currentDayContentColor,

            highlightBorderColor = highlightBorderColor,
            highlightStartColor = highlightStartColor,
            highlightMidColor = highlightMidColor,
            highlightEndColor = highlightEndColor,
        )
    }
}
