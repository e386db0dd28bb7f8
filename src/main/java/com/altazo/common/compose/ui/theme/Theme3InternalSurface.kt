/*
 * Holds a second pair of fixed color schemes, one dark and one light, built from the
 * InternalSurface color values, and returns the one that matches the current dark-mode state.
 * Unlike AppCommonInternalTheme3, nothing here installs a MaterialTheme or uses dynamic color.
 * Callers read slots from the returned ColorScheme directly, while the surrounding theme stays as
 * it is.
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

private val DarkColorSchemeInternalSurface = darkColorScheme(
    primary = darkPrimaryInternalSurface,
    onPrimary = darkOnPrimaryInternalSurface,
    primaryContainer = darkPrimaryContainerInternalSurface,
    onPrimaryContainer = darkOnPrimaryContainerInternalSurface,
    inversePrimary = darkInversePrimaryInternalSurface,
    secondary = darkSecondaryInternalSurface,
    onSecondary = darkOnSecondaryInternalSurface,
    secondaryContainer = darkSecondaryContainerInternalSurface,
    onSecondaryContainer = darkOnSecondaryContainerInternalSurface,
    tertiary = darkTertiaryInternalSurface,
    onTertiary = darkOnTertiaryInternalSurface,
    tertiaryContainer = darkTertiaryContainerInternalSurface,
    onTertiaryContainer = darkOnTertiaryContainerInternalSurface,
    background = darkBackgroundInternalSurface,
    onBackground = darkOnBackgroundInternalSurface,
    surface = darkSurfaceInternalSurface,
    onSurface = darkOnSurfaceInternalSurface,
    surfaceVariant = darkSurfaceVariantInternalSurface,
    onSurfaceVariant = darkOnSurfaceVariantInternalSurface,
    surfaceTint = darkSurfaceTintInternalSurface,
    inverseSurface = darkInverseSurfaceInternalSurface,
    inverseOnSurface = darkInverseOnSurfaceInternalSurface,
    error = darkErrorInternalSurface,
    onError = darkOnErrorInternalSurface,
    errorContainer = darkErrorContainerInternalSurface,
    onErrorContainer = darkOnErrorContainerInternalSurface,
    outline = darkOutlineInternalSurface,
    outlineVariant = darkOutlineVariantInternalSurface,
    scrim = darkScrimInternalSurface,
)

/**
 * Light scheme built from the InternalSurface values, and any slot not listed keeps
 * lightColorScheme's default. It is created once as a top-level property, so repeated calls share
 * one instance.
 */
private val LightColorSchemeInternalSurface = lightColorScheme(
    primary = lightPrimaryInternalSurface,
    onPrimary = lightOnPrimaryInternalSurface,
    primaryContainer = lightPrimaryContainerInternalSurface,
    onPrimaryContainer = lightOnPrimaryContainerInternalSurface,
    inversePrimary = lightInversePrimaryInternalSurface,
    secondary = lightSecondaryInternalSurface,
    onSecondary = lightOnSecondaryInternalSurface,
    secondaryContainer = lightSecondaryContainerInternalSurface,
    onSecondaryContainer = lightOnSecondaryContainerInternalSurface,
    tertiary = lightTertiaryInternalSurface,
    onTertiary = lightOnTertiaryInternalSurface,
    tertiaryContainer = lightTertiaryContainerInternalSurface,
    onTertiaryContainer = lightOnTertiaryContainerInternalSurface,
    background = lightBackgroundInternalSurface,
    onBackground = lightOnBackgroundInternalSurface,
    surface = lightSurfaceInternalSurface,
    onSurface = lightOnSurfaceInternalSurface,
    surfaceVariant = lightSurfaceVariantInternalSurface,
    onSurfaceVariant = lightOnSurfaceVariantInternalSurface,
    surfaceTint = lightSurfaceTintInternalSurface,
    inverseSurface = lightInverseSurfaceInternalSurface,
    inverseOnSurface = lightInverseOnSurfaceInternalSurface,
    error = lightErrorInternalSurface,
    onError = lightOnErrorInternalSurface,
    errorContainer = lightErrorContainerInternalSurface,
    onErrorContainer = lightOnErrorContainerInternalSurface,
    outline = lightOutlineInternalSurface,
    outlineVariant = lightOutlineVariantInternalSurface,
    scrim = lightScrimInternalSurface,
)

@Composable
fun getInternalSurfaceColorScheme(): ColorScheme {
    // The choice is made again on each call, so if isDarkTheme() changes between recompositions
    // the returned scheme switches too. Nothing is cached here beyond the two schemes themselves.
    return when {
        isDarkTheme() -> DarkColorSchemeInternalSurface
        else -> LightColorSchemeInternalSurface
    }
}
