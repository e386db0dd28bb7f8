/*
 * Chooses the color scheme for the internal theme and wraps composable content in MaterialTheme
 * with it. Two fixed schemes, one dark and one light, are built once from top-level color values.
 * AppCommonInternalTheme3 picks one of them or a wallpaper-based dynamic scheme. It then supplies
 * that scheme, typography3, Shapes and a ripple indication to its content. getInternalColorScheme
 * gives callers the fixed scheme for the current dark-mode state without composing a theme.
 */
package com.altazo.common.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * APP色定義
 *
 **/

private val DarkColorSchemeInternal = darkColorScheme(
    primary = darkPrimaryInternal,
    onPrimary = darkOnPrimaryInternal,
    primaryContainer = darkPrimaryContainerInternal,
    onPrimaryContainer = darkOnPrimaryContainerInternal,
    inversePrimary = darkInversePrimaryInternal,
    secondary = darkSecondaryInternal,
    onSecondary = darkOnSecondaryInternal,
    secondaryContainer = darkSecondaryContainerInternal,
    onSecondaryContainer = darkOnSecondaryContainerInternal,
    tertiary = darkTertiaryInternal,
    onTertiary = darkOnTertiaryInternal,
    tertiaryContainer = darkTertiaryContainerInternal,
    onTertiaryContainer = darkOnTertiaryContainerInternal,
    background = darkBackgroundInternal,
    onBackground = darkOnBackgroundInternal,
    surface = darkSurfaceInternal,
    onSurface = darkOnSurfaceInternal,
    surfaceVariant = darkSurfaceVariantInternal,
    onSurfaceVariant = darkOnSurfaceVariantInternal,
    surfaceTint = darkSurfaceTintInternal,
    inverseSurface = darkInverseSurfaceInternal,
    inverseOnSurface = darkInverseOnSurfaceInternal,
    error = darkErrorInternal,
    onError = darkOnErrorInternal,
    errorContainer = darkErrorContainerInternal,
    onErrorContainer = darkOnErrorContainerInternal,
    outline = darkOutlineInternal,
    outlineVariant = darkOutlineVariantInternal,
    scrim = darkScrimInternal,
)

/**
 * Light counterpart of the dark scheme above, and any slot not passed here keeps
 * lightColorScheme's default. As a top-level property it is created once, so the same instance is
 * returned every time it is chosen.
 */
private val LightColorSchemeInternal = lightColorScheme(
    primary = lightPrimaryInternal,
    onPrimary = lightOnPrimaryInternal,
    primaryContainer = lightPrimaryContainerInternal,
    onPrimaryContainer = lightOnPrimaryContainerInternal,
    inversePrimary = lightInversePrimaryInternal,
    secondary = lightSecondaryInternal,
    onSecondary = lightOnSecondaryInternal,
    secondaryContainer = lightSecondaryContainerInternal,
    onSecondaryContainer = lightOnSecondaryContainerInternal,
    tertiary = lightTertiaryInternal,
    onTertiary = lightOnTertiaryInternal,
    tertiaryContainer = lightTertiaryContainerInternal,
    onTertiaryContainer = lightOnTertiaryContainerInternal,
    background = lightBackgroundInternal,
    onBackground = lightOnBackgroundInternal,
    surface = lightSurfaceInternal,
    onSurface = lightOnSurfaceInternal,
    surfaceVariant = lightSurfaceVariantInternal,
    onSurfaceVariant = lightOnSurfaceVariantInternal,
    surfaceTint = lightSurfaceTintInternal,
    inverseSurface = lightInverseSurfaceInternal,
    inverseOnSurface = lightInverseOnSurfaceInternal,
    error = lightErrorInternal,
    onError = lightOnErrorInternal,
    errorContainer = lightErrorContainerInternal,
    onErrorContainer = lightOnErrorContainerInternal,
    outline = lightOutlineInternal,
    outlineVariant = lightOutlineVariantInternal,
    scrim = lightScrimInternal,
)

/**
 * Returns a fixed internal scheme based only on isDarkTheme(). isDynamicColor() is not consulted,
 * so on Android 12+ with dynamic color this can differ from the scheme AppCommonInternalTheme3
 * installs.
 */
@Composable
fun getInternalColorScheme(): ColorScheme {
    return when {
        isDarkTheme() -> DarkColorSchemeInternal
        else -> LightColorSchemeInternal
    }
}

/**
 * AppCommonInternalTheme3
 *
 **/
@Composable
fun AppCommonInternalTheme3(
    darkTheme: Boolean = isDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = isDynamicColor(),
    content: @Composable () -> Unit,
)
{
    // Order matters here: the dynamic branch is tested first, so darkTheme alone decides only when
    // dynamic color is off or unsupported. For example, dynamicColor = true on API 30 fails the
    // SDK check, and with darkTheme = true it falls through to DarkColorSchemeInternal.
    val colorScheme = when {
        // dynamicDarkColorScheme and dynamicLightColorScheme need API 31 (S), so this check guards
        // those calls even when a caller passes dynamicColor = true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            // The dynamic schemes come from the system's wallpaper-based palette, read through the
            // context, and still follow darkTheme for dark or light.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorSchemeInternal
        else -> LightColorSchemeInternal
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography3,
        shapes = Shapes
    ) {
        // Overrides LocalIndication, so clickable elements inside that use the default indication
        // show a ripple.
        CompositionLocalProvider(
            LocalIndication provides ripple()
        ) {
            // The content runs inside both providers, so MaterialTheme.colorScheme, typography and
            // shapes read within it return the values chosen above.
            content()
        }
    }
}
