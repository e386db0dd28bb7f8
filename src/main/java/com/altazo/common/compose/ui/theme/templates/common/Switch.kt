package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.getPrimaryColorScheme
import com.altazo.common.compose.ui.theme.getResourceColor

/**
 * Generate the color for the thumb of the unchecked switch. Default value is applied at
 * [R.color.onSurfaceLightInternal].
 */
@Composable
fun getSwitchUncheckedThumbColor(): Color {
    // Fixed resource colour, so the unchecked thumb does not follow the primary colour scheme.
    return getResourceColor(R.color.onSurfaceLightInternal)
}

/**
 * Generate the color for the thumb of the checked switch. Default value is applied at
 * [R.color.onSurfaceVariantLightInternal].
 */
@Composable
fun getSwitchCheckedThumbColor(): Color {
    return getResourceColor(R.color.onSurfaceVariantLightInternal)
}

/**
 * Generate the color for the unchecked Track Color. Default value is applied at
 * [R.color.surfaceLightInternal].
 */
@Composable
fun getSwitchUncheckedTrackColor(): Color {
    // The unchecked track also reads a fixed resource colour rather than the scheme.
    return getResourceColor(R.color.surfaceLightInternal)
}

/**
 * Generate the color for the checked Track Color. Default value is applied at
 * [getPrimaryColorScheme().primary].
 */
@Composable
fun getSwitchCheckedTrackColor(): Color {
    // Only the checked track follows getPrimaryColorScheme(), so switching the primary colour
    // changes this alone.
    return getPrimaryColorScheme().primary
}
