/*
 * Builds the secondary app theme: two fixed Material 3 color schemes, dark and light, taken from
 * the secondary palette, and a theme composable that picks one of them or a wallpaper-based
 * dynamic scheme. The chosen scheme is wrapped in MaterialTheme together with the shared
 * typography and shapes, and a ripple indication is provided to the content.
 * getSecondaryColorScheme exposes only the fixed schemes and never returns a dynamic one.
 */
package com.altazo.common.compose.ui.theme

import android.os.Build
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * The arguments are positional, so their order must follow the parameter order of darkColorScheme.
 * Swapping two lines gives a color the wrong role without any error.
 */
private val darkColorScheme = darkColorScheme(
    darkPrimarySecondary,
    darkOnPrimarySecondary,
    darkPrimaryContainerSecondary,
    darkOnPrimaryContainerSecondary,
    darkInversePrimarySecondary,
    darkSecondarySecondary,
    darkOnSecondarySecondary,
    darkSecondaryContainerSecondary,
    darkOnSecondaryContainerSecondary,
    darkTertiarySecondary,
    darkOnTertiarySecondary,
    darkTertiaryContainerSecondary,
    darkOnTertiaryContainerSecondary,
    darkBackgroundSecondary,
    darkOnBackgroundSecondary,
    darkSurfaceSecondary,
    darkOnSurfaceSecondary,
    darkSurfaceVariantSecondary,
    darkOnSurfaceVariantSecondary,
    darkSurfaceTintSecondary,
    darkInverseSurfaceSecondary,
    darkInverseOnSurfaceSecondary,
    darkErrorSecondary,
    darkOnErrorSecondary,
    darkErrorContainerSecondary,
    darkOnErrorContainerSecondary,
    darkOutlineSecondary,
    darkOutlineVariantSecondary,
    darkScrimSecondary,
)

// Secondary roles come from the secondary palette
private val lightColorScheme = lightColorScheme(
    lightPrimarySecondary,
    lightOnPrimarySecondary,
    lightPrimaryContainerSecondary,
    lightOnPrimaryContainerSecondary,
    lightInversePrimarySecondary,
    lightSecondarySecondary,
    lightOnSecondarySecondary,
    lightSecondaryContainerSecondary,
    lightOnSecondaryContainerSecondary,
    lightTertiarySecondary,
    lightOnTertiarySecondary,
    lightTertiaryContainerSecondary,
    lightOnTertiaryContainerSecondary,
    lightBackgroundSecondary,
    lightOnBackgroundSecondary,
    lightSurfaceSecondary,
    lightOnSurfaceSecondary,
    lightSurfaceVariantSecondary,
    lightOnSurfaceVariantSecondary,
    lightSurfaceTintSecondary,
    lightInverseSurfaceSecondary,
    lightInverseOnSurfaceSecondary,
    lightErrorSecondary,
    lightOnErrorSecondary,
    lightErrorContainerSecondary,
    lightOnErrorContainerSecondary,
    lightOutlineSecondary,
    lightOutlineVariantSecondary,
    lightScrimSecondary,
)

/**
 * Picks between the two fixed schemes by isDarkTheme() alone, so it can return a different scheme
 * from the one AppCommonSecondaryTheme3 applies when dynamic color is on.
 */
@Composable
fun getSecondaryColorScheme() =
    when {
        isDarkTheme() -> {
            darkColorScheme
        }

        else -> {
            lightColorScheme
        }
    }

@Composable
fun AppCommonSecondaryTheme3(
    darkTheme: Boolean = isDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = isDynamicColor(),
    content: @Composable () -> Unit,
) {
    val colorScheme =
        when {
            // Dynamic schemes need API 31 (S); below that, a true dynamicColor is ignored and the
            // fixed scheme for darkTheme is used. For example, dynamicColor true on API 30 with
            // darkTheme false gives lightColorScheme.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }

            darkTheme -> darkColorScheme
            else -> lightColorScheme
        }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography3,
        shapes = getShapes(),
    ) {
        // Provided through LocalIndication inside MaterialTheme, so clickable content below draws
        // this ripple by default.
        val indication = ripple()

        CompositionLocalProvider(LocalIndication provides indication) {
            content()
        }
    }
}
