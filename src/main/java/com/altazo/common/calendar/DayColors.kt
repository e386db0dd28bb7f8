/*
 * Holds eleven read-only colors for drawing a day in each of its states.
 */
package com.altazo.common.calendar

import androidx.compose.ui.graphics.Color

/**
 * The states are plain, selected, out-of-month and current day, plus highlight border, start,
 * middle and end.
 */
class DayColors(
    val selectionContainerColor: Color,
    val selectionContentColor: Color,
    val contentColor: Color,
    val outOfMonthContentColor: Color,
    val currentDayBorderColor: Color,
    val currentDayContainerColor: Color,
    val currentDayContentColor: Color,
    val highlightBorderColor: Color,
    val highlightStartColor: Color,
    val highlightMidColor: Color,
    val highlightEndColor: Color,
)
