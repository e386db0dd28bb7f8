/*
 * Keeps a dark and a light Material 3 color scheme for internal buttons and returns the one that
 * matches the current theme mode. Both schemes are built once, when the file loads, from named
 * color values defined elsewhere in this package. Each scheme sets 29 roles by name. Any role the
 * builder call leaves out keeps the library's default for that mode.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The dark variant maps every listed role to its matching dark button color. Changing one role
 * here leaves the light scheme untouched, so a role edited in one scheme must also be edited in
 * the other to keep the two modes consistent.
 */
private val DarkColorSchemeInternalButton = darkColorScheme(
    primary = darkPrimaryInternalButton,
    onPrimary = darkOnPrimaryInternalButton,
    primaryContainer = darkPrimaryContainerInternalButton,
    onPrimaryContainer = darkOnPrimaryContainerInternalButton,
    inversePrimary = darkInversePrimaryInternalButton,
    secondary = darkSecondaryInternalButton,
    onSecondary = darkOnSecondaryInternalButton,
    secondaryContainer = darkSecondaryContainerInternalButton,
    onSecondaryContainer = darkOnSecondaryContainerInternalButton,
    tertiary = darkTertiaryInternalButton,
    onTertiary = darkOnTertiaryInternalButton,
    tertiaryContainer = darkTertiaryContainerInternalButton,
    onTertiaryContainer = darkOnTertiaryContainerInternalButton,
    background = darkBackgroundInternalButton,
    onBackground = darkOnBackgroundInternalButton,
    surface = darkSurfaceInternalButton,
    onSurface = darkOnSurfaceInternalButton,
    surfaceVariant = darkSurfaceVariantInternalButton,
    onSurfaceVariant = darkOnSurfaceVariantInternalButton,
    surfaceTint = darkSurfaceTintInternalButton,
    inverseSurface = darkInverseSurfaceInternalButton,
    inverseOnSurface = darkInverseOnSurfaceInternalButton,
    error = darkErrorInternalButton,
    onError = darkOnErrorInternalButton,
    errorContainer = darkErrorContainerInternalButton,
    onErrorContainer = darkOnErrorContainerInternalButton,
    outline = darkOutlineInternalButton,
    outlineVariant = darkOutlineVariantInternalButton,
    scrim = darkScrimInternalButton
)

/**
 * The light variant mirrors the dark one role for role. Both must list the same roles, or a role
 * set in only one would change with the theme mode in ways the other scheme does not follow.
 */
private val LightColorSchemeInternalButton = lightColorScheme(
    primary = lightPrimaryInternalButton,
    onPrimary = lightOnPrimaryInternalButton,
    primaryContainer = lightPrimaryContainerInternalButton,
    onPrimaryContainer = lightOnPrimaryContainerInternalButton,
    inversePrimary = lightInversePrimaryInternalButton,
    secondary = lightSecondaryInternalButton,
    onSecondary = lightOnSecondaryInternalButton,
    secondaryContainer = lightSecondaryContainerInternalButton,
    onSecondaryContainer = lightOnSecondaryContainerInternalButton,
    tertiary = lightTertiaryInternalButton,
    onTertiary = lightOnTertiaryInternalButton,
    tertiaryContainer = lightTertiaryContainerInternalButton,
    onTertiaryContainer = lightOnTertiaryContainerInternalButton,
    background = lightBackgroundInternalButton,
    onBackground = lightOnBackgroundInternalButton,
    surface = lightSurfaceInternalButton,
    onSurface = lightOnSurfaceInternalButton,
    surfaceVariant = lightSurfaceVariantInternalButton,
    onSurfaceVariant = lightOnSurfaceVariantInternalButton,
    surfaceTint = lightSurfaceTintInternalButton,
    inverseSurface = lightInverseSurfaceInternalButton,
    inverseOnSurface = lightInverseOnSurfaceInternalButton,
    error = lightErrorInternalButton,
    onError = lightOnErrorInternalButton,
    errorContainer = lightErrorContainerInternalButton,
    onErrorContainer = lightOnErrorContainerInternalButton,
    outline = lightOutlineInternalButton,
    outlineVariant = lightOutlineVariantInternalButton,
    scrim = lightScrimInternalButton
)

/**
 * Reads isDarkTheme() during composition and returns one of the two schemes built above. No new
 * ColorScheme is created, so every call in the same mode hands back the same object. For example,
 * when isDarkTheme() is true, the result is DarkColorSchemeInternalButton.
 */
@Composable
fun getInternalButtonColorScheme(): ColorScheme {
    val colors = when {
        // The first true branch wins, and every other case, including a false result, falls
        // through to the light scheme.
        isDarkTheme() -> { DarkColorSchemeInternalButton }
        else -> { LightColorSchemeInternalButton }
    }
    return colors
}
