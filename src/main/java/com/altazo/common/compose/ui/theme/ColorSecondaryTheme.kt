package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

// Secondary theme colors (dark)
val darkPrimarySecondary: Long = getResourceColor(R.color.primaryDarkSecondary)
/**
 * Each value is read once, when this file's top-level properties are first initialized, so later
 * resource changes are not picked up.
 */
val darkOnPrimarySecondary: Long = getResourceColor(R.color.onPrimaryDarkSecondary)
/**
 * Container roles pair with their "on" counterpart; keep both resources in step so text on
 * containers stays readable.
 */
val darkPrimaryContainerSecondary: Long = getResourceColor(R.color.primaryContainerDarkSecondary)
val darkOnPrimaryContainerSecondary: Long = getResourceColor(R.color.onPrimaryContainerDarkSecondary)
/**
 * The inverse primary is meant for use on the inverse surface, not on the normal background.
 */
val darkInversePrimarySecondary: Long = getResourceColor(R.color.inversePrimaryDarkSecondary)
val darkSecondarySecondary: Long = getResourceColor(R.color.secondaryDarkSecondary)
val darkOnSecondarySecondary: Long = getResourceColor(R.color.onSecondaryDarkSecondary)
val darkSecondaryContainerSecondary: Long = getResourceColor(R.color.secondaryContainerDarkSecondary)
val darkOnSecondaryContainerSecondary: Long = getResourceColor(R.color.onSecondaryContainerDarkSecondary)
val darkTertiarySecondary: Long = getResourceColor(R.color.tertiaryDarkSecondary)
val darkOnTertiarySecondary: Long = getResourceColor(R.color.onTertiaryDarkSecondary)
val darkTertiaryContainerSecondary: Long = getResourceColor(R.color.tertiaryContainerDarkSecondary)
val darkOnTertiaryContainerSecondary: Long = getResourceColor(R.color.onTertiaryContainerDarkSecondary)
/**
 * Background and surface pairs here must match the light block below name for name, so a scheme
 * can switch modes by swapping prefixes.
 */
val darkBackgroundSecondary: Long = getResourceColor(R.color.backgroundDarkSecondary)
val darkOnBackgroundSecondary: Long = getResourceColor(R.color.onBackgroundDarkSecondary)
val darkSurfaceSecondary: Long = getResourceColor(R.color.surfaceDarkSecondary)
val darkOnSurfaceSecondary: Long = getResourceColor(R.color.onSurfaceDarkSecondary)
val darkSurfaceVariantSecondary: Long = getResourceColor(R.color.surfaceVariantDarkSecondary)
val darkOnSurfaceVariantSecondary: Long = getResourceColor(R.color.onSurfaceVariantDarkSecondary)
/**
 * The surface tint is applied over surfaces to show elevation; changing it shifts every raised
 * surface in the dark scheme.
 */
val darkSurfaceTintSecondary: Long = getResourceColor(R.color.surfaceTintDarkSecondary)
val darkInverseSurfaceSecondary: Long = getResourceColor(R.color.inverseSurfaceDarkSecondary)
val darkInverseOnSurfaceSecondary: Long = getResourceColor(R.color.inverseOnSurfaceDarkSecondary)
/**
 * Error roles keep their own resources per theme, so a secondary theme can restyle errors without
 * touching the primary theme.
 */
val darkErrorSecondary: Long = getResourceColor(R.color.errorDarkSecondary)
val darkOnErrorSecondary: Long = getResourceColor(R.color.onErrorDarkSecondary)
val darkErrorContainerSecondary: Long = getResourceColor(R.color.errorContainerDarkSecondary)
val darkOnErrorContainerSecondary: Long = getResourceColor(R.color.onErrorContainerDarkSecondary)
val darkOutlineSecondary: Long = getResourceColor(R.color.outlineDarkSecondary)
val darkOutlineVariantSecondary: Long = getResourceColor(R.color.outlineVariantDarkSecondary)
/**
 * The scrim sits behind modal content; its alpha comes from the resource, so keep transparency in
 * the color value itself.
 */
val darkScrimSecondary: Long = getResourceColor(R.color.scrimDarkSecondary)

// Secondary theme colors (light)
val lightPrimarySecondary: Long = getResourceColor(R.color.primaryLightSecondary)
/**
 * The light values mirror the dark set one to one; adding a role means adding both a dark and a
 * light resource.
 */
val lightOnPrimarySecondary: Long = getResourceColor(R.color.onPrimaryLightSecondary)
val lightPrimaryContainerSecondary: Long = getResourceColor(R.color.primaryContainerLightSecondary)
val lightOnPrimaryContainerSecondary: Long = getResourceColor(R.color.onPrimaryContainerLightSecondary)
val lightInversePrimarySecondary: Long = getResourceColor(R.color.inversePrimaryLightSecondary)
val lightSecondarySecondary: Long = getResourceColor(R.color.secondaryLightSecondary)
val lightOnSecondarySecondary: Long = getResourceColor(R.color.onSecondaryLightSecondary)
val lightSecondaryContainerSecondary: Long = getResourceColor(R.color.secondaryContainerLightSecondary)
val lightOnSecondaryContainerSecondary: Long = getResourceColor(R.color.onSecondaryContainerLightSecondary)
val lightTertiarySecondary: Long = getResourceColor(R.color.tertiaryLightSecondary)
val lightOnTertiarySecondary: Long = getResourceColor(R.color.onTertiaryLightSecondary)
val lightTertiaryContainerSecondary: Long = getResourceColor(R.color.tertiaryContainerLightSecondary)
val lightOnTertiaryContainerSecondary: Long = getResourceColor(R.color.onTertiaryContainerLightSecondary)
val lightBackgroundSecondary: Long = getResourceColor(R.color.backgroundLightSecondary)
val lightOnBackgroundSecondary: Long = getResourceColor(R.color.onBackgroundLightSecondary)
val lightSurfaceSecondary: Long = getResourceColor(R.color.surfaceLightSecondary)
val lightOnSurfaceSecondary: Long = getResourceColor(R.color.onSurfaceLightSecondary)
val lightSurfaceVariantSecondary: Long = getResourceColor(R.color.surfaceVariantLightSecondary)
val lightOnSurfaceVariantSecondary: Long = getResourceColor(R.color.onSurfaceVariantLightSecondary)
/**
 * The light surface tint is kept separate from the light primary, so the two can differ.
 */
val lightSurfaceTintSecondary: Long = getResourceColor(R.color.surfaceTintLightSecondary)
val lightInverseSurfaceSecondary: Long = getResourceColor(R.color.inverseSurfaceLightSecondary)
val lightInverseOnSurfaceSecondary: Long = getResourceColor(R.color.inverseOnSurfaceLightSecondary)
val lightErrorSecondary: Long = getResourceColor(R.color.errorLightSecondary)
val lightOnErrorSecondary: Long = getResourceColor(R.color.onErrorLightSecondary)
val lightErrorContainerSecondary: Long = getResourceColor(R.color.errorContainerLightSecondary)
val lightOnErrorContainerSecondary: Long = getResourceColor(R.color.onErrorContainerLightSecondary)
val lightOutlineSecondary: Long = getResourceColor(R.color.outlineLightSecondary)
val lightOutlineVariantSecondary: Long = getResourceColor(R.color.outlineVariantLightSecondary)
/**
 * As with dark, any resource missing here fails at first access to this file, not at build time.
 */
val lightScrimSecondary: Long = getResourceColor(R.color.scrimLightSecondary)
