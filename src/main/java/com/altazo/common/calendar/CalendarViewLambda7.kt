/*
 * Draws a left-arrow icon with the accessibility label "Previous", tinted with LocalContentColor
 * so it takes on the color of the content around it.
 */
package com.altazo.common.calendar

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

internal val calendarViewLambda7: @Composable () -> Unit = {
    Image(Icons.Default.KeyboardArrowLeft, "Previous", colorFilter = ColorFilter.tint(LocalContentColor.current))
}
