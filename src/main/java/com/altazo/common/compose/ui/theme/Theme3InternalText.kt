/*
 * Provides a third pair of fixed color schemes, one dark and one light, built from the
 * InternalText color values, and picks one by the current dark-mode state. It follows the same
 * pattern as the InternalSurface schemes, with no MaterialTheme wrapper and no dynamic color.
 * Callers apply the returned ColorScheme themselves wherever they want these colors instead of the
 * active theme's.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * APP色定義
 *
 **/

private val DarkColorSchemeInternalText = darkColorScheme(
    primary = darkPrimaryInternalText,
    onPrimary = darkOnPrimaryInternalText,
    primaryContainer = darkPrimaryContainerInternalText,
    onPrimaryContainer = darkOnPrimaryContainerInternalText,
    inversePrimary = darkInversePrimaryInternalText,
    secondary = darkSecondaryInternalText,
    onSecondary = darkOnSecondaryInternalText,
    secondaryContainer = darkSecondaryContainerInternalText,
    onSecondaryContainer = darkOnSecondaryContainerInternalText,
    tertiary = darkTertiaryInternalText,
    onTertiary = darkOnTertiaryInternalText,
    tertiaryContainer = darkTertiaryContainerInternalText,
    onTertiaryContainer = darkOnTertiaryContainerInternalText,
    background = darkBackgroundInternalText,
    onBackground = darkOnBackgroundInternalText,
    surface = darkSurfaceInternalText,
    onSurface = darkOnSurfaceInternalText,
    surfaceVariant = darkSurfaceVariantInternalText,
    onSurfaceVariant = darkOnSurfaceVariantInternalText,
    surfaceTint = darkSurfaceTintInternalText,
    inverseSurface = darkInverseSurfaceInternalText,
    inverseOnSurface = darkInverseOnSurfaceInternalText,
    error = darkErrorInternalText,
    onError = darkOnErrorInternalText,
    errorContainer = darkErrorContainerInternalText,
    onErrorContainer = darkOnErrorContainerInternalText,
    outline = darkOutlineInternalText,
    outlineVariant = darkOutlineVariantInternalText,
    scrim = darkScrimInternalText,
)

/**
 * Light variant, where omitted slots fall back to lightColorScheme's defaults and the single
 * instance is shared across calls.
 */
private val LightColorSchemeInternalText = lightColorScheme(
    primary = lightPrimaryInternalText,
    onPrimary = lightOnPrimaryInternalText,
    primaryContainer = lightPrimaryContainerInternalText,
    onPrimaryContainer = lightOnPrimaryContainerInternalText,
    inversePrimary = lightInversePrimaryInternalText,
    secondary = lightSecondaryInternalText,
    onSecondary = lightOnSecondaryInternalText,
    secondaryContainer = lightSecondaryContainerInternalText,
    onSecondaryContainer = lightOnSecondaryContainerInternalText,
    tertiary = lightTertiaryInternalText,
    onTertiary = lightOnTertiaryInternalText,
    tertiaryContainer = lightTertiaryContainerInternalText,
    onTertiaryContainer = lightOnTertiaryContainerInternalText,
    background = lightBackgroundInternalText,
    onBackground = lightOnBackgroundInternalText,
    surface = lightSurfaceInternalText,
    onSurface = lightOnSurfaceInternalText,
    surfaceVariant = lightSurfaceVariantInternalText,
    onSurfaceVariant = lightOnSurfaceVariantInternalText,
    surfaceTint = lightSurfaceTintInternalText,
    inverseSurface = lightInverseSurfaceInternalText,
    inverseOnSurface = lightInverseOnSurfaceInternalText,
    error = lightErrorInternalText,
    onError = lightOnErrorInternalText,
    errorContainer = lightErrorContainerInternalText,
    onErrorContainer = lightOnErrorContainerInternalText,
    outline = lightOutlineInternalText,
    outlineVariant = lightOutlineVariantInternalText,
    scrim = lightScrimInternalText,
)

/**
 * Requires a composable caller. The returned scheme does not become the ambient MaterialTheme, so
 * MaterialTheme.colorScheme inside the caller is unchanged unless the caller passes this scheme to
 * a theme.
 */
@Composable
fun getInternalTextColorScheme(): ColorScheme {
    // Evaluated on every call, so if isDarkTheme() changes between recompositions, the next call
    // returns the other scheme.
    return when {
        isDarkTheme() -> DarkColorSchemeInternalText
        else -> LightColorSchemeInternalText
    }
}
