/*
 * Draws a right-arrow icon with the accessibility label "Next", tinted with LocalContentColor so
 * it takes on the color of the content around it.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

internal val calendarViewLambda8: @Composable () -> Unit = {
    Image(Icons.Default.KeyboardArrowRight, "Next", colorFilter = ColorFilter.tint(LocalContentColor.current))
}
