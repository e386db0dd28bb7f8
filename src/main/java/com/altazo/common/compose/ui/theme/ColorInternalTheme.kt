/*
 * Declares 58 public top-level color values for the Internal palette, 29 for a dark set and 29 for
 * a light set, each read once from a color resource of this module through getResourceColor. The
 * values take no input and do not reference each other. They are computed in declaration order
 * when the file's JVM facade class is first initialized, which happens on the first access of any
 * one of them. Whatever state getResourceColor relies on must already be in place before any of
 * these values is touched, and after that they never change.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

/**
 * Each name pairs with one resource id made of the role, then Dark or Light, then Internal, so
 * darkPrimaryInternal reads R.color.primaryDarkInternal. R.color fields are generated from the
 * module's resources, so renaming or deleting a color resource breaks compilation here rather than
 * failing at run time.
 */
val darkPrimaryInternal = getResourceColor(R.color.primaryDarkInternal)
val darkOnPrimaryInternal = getResourceColor(R.color.onPrimaryDarkInternal)
val darkPrimaryContainerInternal = getResourceColor(R.color.primaryContainerDarkInternal)
val darkOnPrimaryContainerInternal = getResourceColor(R.color.onPrimaryContainerDarkInternal)
val darkInversePrimaryInternal = getResourceColor(R.color.inversePrimaryDarkInternal)

val darkSecondaryInternal = getResourceColor(R.color.secondaryDarkInternal)
val darkOnSecondaryInternal = getResourceColor(R.color.onSecondaryDarkInternal)
val darkSecondaryContainerInternal = getResourceColor(R.color.secondaryContainerDarkInternal)
val darkOnSecondaryContainerInternal = getResourceColor(R.color.onSecondaryContainerDarkInternal)

val darkTertiaryInternal = getResourceColor(R.color.tertiaryDarkInternal)
val darkOnTertiaryInternal = getResourceColor(R.color.onTertiaryDarkInternal)
val darkTertiaryContainerInternal = getResourceColor(R.color.tertiaryContainerDarkInternal)
val darkOnTertiaryContainerInternal = getResourceColor(R.color.onTertiaryContainerDarkInternal)

/**
 * The background and surface group has nine roles, the largest group. The light set below repeats
 * the same nine in the same order, so a role added to one set needs its counterpart in the other
 * to keep the two sets matched.
 */
val darkBackgroundInternal = getResourceColor(R.color.backgroundDarkInternal)
val darkOnBackgroundInternal = getResourceColor(R.color.onBackgroundDarkInternal)
val darkSurfaceInternal = getResourceColor(R.color.surfaceDarkInternal)
val darkOnSurfaceInternal = getResourceColor(R.color.onSurfaceDarkInternal)
val darkSurfaceVariantInternal = getResourceColor(R.color.surfaceVariantDarkInternal)
val darkOnSurfaceVariantInternal = getResourceColor(R.color.onSurfaceVariantDarkInternal)
val darkSurfaceTintInternal = getResourceColor(R.color.surfaceTintDarkInternal)
val darkInverseSurfaceInternal = getResourceColor(R.color.inverseSurfaceDarkInternal)
val darkInverseOnSurfaceInternal = getResourceColor(R.color.inverseOnSurfaceDarkInternal)

/**
 * If getResourceColor throws for any id, the exception escapes from the facade's static
 * initializer as ExceptionInInitializerError. After that every value in the file becomes
 * unreadable, and later accesses fail with NoClassDefFoundError.
 */
val darkErrorInternal = getResourceColor(R.color.errorDarkInternal)
val darkOnErrorInternal = getResourceColor(R.color.onErrorDarkInternal)
val darkErrorContainerInternal = getResourceColor(R.color.errorContainerDarkInternal)
val darkOnErrorContainerInternal = getResourceColor(R.color.onErrorContainerDarkInternal)

val darkOutlineInternal = getResourceColor(R.color.outlineDarkInternal)
val darkOutlineVariantInternal = getResourceColor(R.color.outlineVariantDarkInternal)
val darkScrimInternal = getResourceColor(R.color.scrimDarkInternal)

/**
 * The light set starts here and mirrors the dark set above, with the same 29 roles, grouping and
 * order. Only the Light part of each resource id differs.
 */
val lightPrimaryInternal = getResourceColor(R.color.primaryLightInternal)
val lightOnPrimaryInternal = getResourceColor(R.color.onPrimaryLightInternal)
val lightPrimaryContainerInternal = getResourceColor(R.color.primaryContainerLightInternal)
val lightOnPrimaryContainerInternal = getResourceColor(R.color.onPrimaryContainerLightInternal)
val lightInversePrimaryInternal = getResourceColor(R.color.inversePrimaryLightInternal)

val lightSecondaryInternal = getResourceColor(R.color.secondaryLightInternal)
val lightOnSecondaryInternal = getResourceColor(R.color.onSecondaryLightInternal)
val lightSecondaryContainerInternal = getResourceColor(R.color.secondaryContainerLightInternal)
val lightOnSecondaryContainerInternal = getResourceColor(R.color.onSecondaryContainerLightInternal)

val lightTertiaryInternal = getResourceColor(R.color.tertiaryLightInternal)
val lightOnTertiaryInternal = getResourceColor(R.color.onTertiaryLightInternal)
val lightTertiaryContainerInternal = getResourceColor(R.color.tertiaryContainerLightInternal)
val lightOnTertiaryContainerInternal = getResourceColor(R.color.onTertiaryContainerLightInternal)

val lightBackgroundInternal = getResourceColor(R.color.backgroundLightInternal)
val lightOnBackgroundInternal = getResourceColor(R.color.onBackgroundLightInternal)
val lightSurfaceInternal = getResourceColor(R.color.surfaceLightInternal)
val lightOnSurfaceInternal = getResourceColor(R.color.onSurfaceLightInternal)
val lightSurfaceVariantInternal = getResourceColor(R.color.surfaceVariantLightInternal)
val lightOnSurfaceVariantInternal = getResourceColor(R.color.onSurfaceVariantLightInternal)
val lightSurfaceTintInternal = getResourceColor(R.color.surfaceTintLightInternal)
val lightInverseSurfaceInternal = getResourceColor(R.color.inverseSurfaceLightInternal)
val lightInverseOnSurfaceInternal = getResourceColor(R.color.inverseOnSurfaceLightInternal)

val lightErrorInternal = getResourceColor(R.color.errorLightInternal)
val lightOnErrorInternal = getResourceColor(R.color.onErrorLightInternal)
val lightErrorContainerInternal = getResourceColor(R.color.errorContainerLightInternal)
val lightOnErrorContainerInternal = getResourceColor(R.color.onErrorContainerLightInternal)

val lightOutlineInternal = getResourceColor(R.color.outlineLightInternal)
val lightOutlineVariantInternal = getResourceColor(R.color.outlineVariantLightInternal)
/**
 * No value depends on another, so lines can be reordered or added anywhere without changing any
 * result. Each added line is one more resource read when the file initializes.
 */
val lightScrimInternal = getResourceColor(R.color.scrimLightInternal)
