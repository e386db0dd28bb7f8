/*
 * Holds a dark and a light Material 3 color scheme for internal icons and returns the one that
 * suits the current theme mode. It works like the internal-button schemes but draws on a separate
 * set of icon color values, so icon and button colors can be changed independently. Each scheme is
 * built once, when the file loads, and sets 29 roles by name. Roles the builder leaves out keep
 * the library's default.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The dark icon scheme assigns each listed role its dark icon color. An edit to one role here must
 * be repeated in the light scheme to keep the two modes consistent.
 */
private val DarkColorSchemeInternalIcon = darkColorScheme(
    primary = darkPrimaryInternalIcon,
    onPrimary = darkOnPrimaryInternalIcon,
    primaryContainer = darkPrimaryContainerInternalIcon,
    onPrimaryContainer = darkOnPrimaryContainerInternalIcon,
    inversePrimary = darkInversePrimaryInternalIcon,
    secondary = darkSecondaryInternalIcon,
    onSecondary = darkOnSecondaryInternalIcon,
    secondaryContainer = darkSecondaryContainerInternalIcon,
    onSecondaryContainer = darkOnSecondaryContainerInternalIcon,
    tertiary = darkTertiaryInternalIcon,
    onTertiary = darkOnTertiaryInternalIcon,
    tertiaryContainer = darkTertiaryContainerInternalIcon,
    onTertiaryContainer = darkOnTertiaryContainerInternalIcon,
    background = darkBackgroundInternalIcon,
    onBackground = darkOnBackgroundInternalIcon,
    surface = darkSurfaceInternalIcon,
    onSurface = darkOnSurfaceInternalIcon,
    surfaceVariant = darkSurfaceVariantInternalIcon,
    onSurfaceVariant = darkOnSurfaceVariantInternalIcon,
    surfaceTint = darkSurfaceTintInternalIcon,
    inverseSurface = darkInverseSurfaceInternalIcon,
    inverseOnSurface = darkInverseOnSurfaceInternalIcon,
    error = darkErrorInternalIcon,
    onError = darkOnErrorInternalIcon,
    errorContainer = darkErrorContainerInternalIcon,
    onErrorContainer = darkOnErrorContainerInternalIcon,
    outline = darkOutlineInternalIcon,
    outlineVariant = darkOutlineVariantInternalIcon,
    scrim = darkScrimInternalIcon
)

/**
 * The light icon scheme lists the same 29 roles in the same order as the dark one, which makes a
 * role missing from either scheme easy to spot.
 */
private val LightColorSchemeInternalIcon = lightColorScheme(
    primary = lightPrimaryInternalIcon,
    onPrimary = lightOnPrimaryInternalIcon,
    primaryContainer = lightPrimaryContainerInternalIcon,
    onPrimaryContainer = lightOnPrimaryContainerInternalIcon,
    inversePrimary = lightInversePrimaryInternalIcon,
    secondary = lightSecondaryInternalIcon,
    onSecondary = lightOnSecondaryInternalIcon,
    secondaryContainer = lightSecondaryContainerInternalIcon,
    onSecondaryContainer = lightOnSecondaryContainerInternalIcon,
    tertiary = lightTertiaryInternalIcon,
    onTertiary = lightOnTertiaryInternalIcon,
    tertiaryContainer = lightTertiaryContainerInternalIcon,
    onTertiaryContainer = lightOnTertiaryContainerInternalIcon,
    background = lightBackgroundInternalIcon,
    onBackground = lightOnBackgroundInternalIcon,
    surface = lightSurfaceInternalIcon,
    onSurface = lightOnSurfaceInternalIcon,
    surfaceVariant = lightSurfaceVariantInternalIcon,
    onSurfaceVariant = lightOnSurfaceVariantInternalIcon,
    surfaceTint = lightSurfaceTintInternalIcon,
    inverseSurface = lightInverseSurfaceInternalIcon,
    inverseOnSurface = lightInverseOnSurfaceInternalIcon,
    error = lightErrorInternalIcon,
    onError = lightOnErrorInternalIcon,
    errorContainer = lightErrorContainerInternalIcon,
    onErrorContainer = lightOnErrorContainerInternalIcon,
    outline = lightOutlineInternalIcon,
    outlineVariant = lightOutlineVariantInternalIcon,
    scrim = lightScrimInternalIcon
)

/**
 * Chooses between the two prebuilt icon schemes from isDarkTheme() each time it composes. The
 * result is never a newly allocated scheme. For example, when isDarkTheme() returns false, the
 * caller receives LightColorSchemeInternalIcon.
 */
@Composable
fun getInternalIconColorScheme(): ColorScheme {
    val colors = when {
        isDarkTheme() -> { DarkColorSchemeInternalIcon }
        else -> { LightColorSchemeInternalIcon }
    }
    return colors
}
