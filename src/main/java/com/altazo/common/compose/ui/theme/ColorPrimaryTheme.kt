/*
 * Declares the primary palette as 58 public top-level color values, 29 for dark and 29 for light,
 * each read once from a module color resource through getResourceColor. It has the same roles,
 * groups and order as the Internal palette, with resource ids that drop the Internal suffix. No
 * value here reads from the other file, so the two palettes stay independent. All values are
 * computed in declaration order when this file's facade class first initializes, on the first
 * access of any one of them, and never change afterward.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

/**
 * Names put the role first, then Dark or Light, so darkPrimary reads R.color.primaryDark. The
 * compiler catches only a missing id, not a value whose name points at the wrong id.
 */
val darkPrimary = getResourceColor(R.color.primaryDark)
val darkOnPrimary = getResourceColor(R.color.onPrimaryDark)
val darkPrimaryContainer = getResourceColor(R.color.primaryContainerDark)
val darkOnPrimaryContainer = getResourceColor(R.color.onPrimaryContainerDark)
val darkInversePrimary = getResourceColor(R.color.inversePrimaryDark)

val darkSecondary = getResourceColor(R.color.secondaryDark)
val darkOnSecondary = getResourceColor(R.color.onSecondaryDark)
val darkSecondaryContainer = getResourceColor(R.color.secondaryContainerDark)
val darkOnSecondaryContainer = getResourceColor(R.color.onSecondaryContainerDark)

val darkTertiary = getResourceColor(R.color.tertiaryDark)
val darkOnTertiary = getResourceColor(R.color.onTertiaryDark)
val darkTertiaryContainer = getResourceColor(R.color.tertiaryContainerDark)
val darkOnTertiaryContainer = getResourceColor(R.color.onTertiaryContainerDark)

/**
 * A failure inside getResourceColor for this or any other line aborts initialization of the whole
 * file, not just of that one value.
 */
val darkBackground = getResourceColor(R.color.backgroundDark)
val darkOnBackground = getResourceColor(R.color.onBackgroundDark)
val darkSurface = getResourceColor(R.color.surfaceDark)
val darkOnSurface = getResourceColor(R.color.onSurfaceDark)
val darkSurfaceVariant = getResourceColor(R.color.surfaceVariantDark)
val darkOnSurfaceVariant = getResourceColor(R.color.onSurfaceVariantDark)
val darkSurfaceTint = getResourceColor(R.color.surfaceTintDark)
val darkInverseSurface = getResourceColor(R.color.inverseSurfaceDark)
val darkInverseOnSurface = getResourceColor(R.color.inverseOnSurfaceDark)

val darkError = getResourceColor(R.color.errorDark)
val darkOnError = getResourceColor(R.color.onErrorDark)
val darkErrorContainer = getResourceColor(R.color.errorContainerDark)
val darkOnErrorContainer = getResourceColor(R.color.onErrorContainerDark)

val darkOutline = getResourceColor(R.color.outlineDark)
val darkOutlineVariant = getResourceColor(R.color.outlineVariantDark)
val darkScrim = getResourceColor(R.color.scrimDark)

/**
 * The light set mirrors the dark one role for role. A new role added above needs a matching line
 * here, and in the Internal file too if that palette should keep the same shape.
 */
val lightPrimary = getResourceColor(R.color.primaryLight)
val lightOnPrimary = getResourceColor(R.color.onPrimaryLight)
val lightPrimaryContainer = getResourceColor(R.color.primaryContainerLight)
val lightOnPrimaryContainer = getResourceColor(R.color.onPrimaryContainerLight)
val lightInversePrimary = getResourceColor(R.color.inversePrimaryLight)

val lightSecondary = getResourceColor(R.color.secondaryLight)
val lightOnSecondary = getResourceColor(R.color.onSecondaryLight)
val lightSecondaryContainer = getResourceColor(R.color.secondaryContainerLight)
val lightOnSecondaryContainer = getResourceColor(R.color.onSecondaryContainerLight)

val lightTertiary = getResourceColor(R.color.tertiaryLight)
val lightOnTertiary = getResourceColor(R.color.onTertiaryLight)
val lightTertiaryContainer = getResourceColor(R.color.tertiaryContainerLight)
val lightOnTertiaryContainer = getResourceColor(R.color.onTertiaryContainerLight)

val lightBackground = getResourceColor(R.color.backgroundLight)
val lightOnBackground = getResourceColor(R.color.onBackgroundLight)
val lightSurface = getResourceColor(R.color.surfaceLight)
val lightOnSurface = getResourceColor(R.color.onSurfaceLight)
val lightSurfaceVariant = getResourceColor(R.color.surfaceVariantLight)
val lightOnSurfaceVariant = getResourceColor(R.color.onSurfaceVariantLight)
val lightSurfaceTint = getResourceColor(R.color.surfaceTintLight)
val lightInverseSurface = getResourceColor(R.color.inverseSurfaceLight)
val lightInverseOnSurface = getResourceColor(R.color.inverseOnSurfaceLight)

val lightError = getResourceColor(R.color.errorLight)
val lightOnError = getResourceColor(R.color.onErrorLight)
val lightErrorContainer = getResourceColor(R.color.errorContainerLight)
val lightOnErrorContainer = getResourceColor(R.color.onErrorContainerLight)

val lightOutline = getResourceColor(R.color.outlineLight)
val lightOutlineVariant = getResourceColor(R.color.outlineVariantLight)
/**
 * Initialization runs top to bottom, but no value uses another, so the order of these lines has no
 * effect on any result.
 */
val lightScrim = getResourceColor(R.color.scrimLight)
