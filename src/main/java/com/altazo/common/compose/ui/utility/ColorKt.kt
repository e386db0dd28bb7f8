package com.altazo.common.compose.ui.utility

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ln

/** Returns a [Color] that takes into account the elevation of a surface. myColor is initial color */
fun ColorScheme.colorAtElevation(myColor: Color, elevation: Dp): Color {
    // Zero elevation skips the tint entirely; any other value gets at least 2% alpha.
    if (elevation == 0.dp) return myColor
    // Alpha grows logarithmically with elevation: 1dp gives about 0.051, 3dp about 0.082, 12dp
    // about 0.135.
    val alpha = ((4.5f * ln(elevation.value + 1)) + 2f) / 100f
    return surfaceTint.copy(alpha = alpha).compositeOver(myColor)
}
