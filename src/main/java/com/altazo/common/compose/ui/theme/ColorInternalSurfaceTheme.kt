/*
 * Loads a fixed set of color resources from R.color into top-level read-only properties, giving
 * each color role one dark value and one light value. Each property calls getResourceColor once
 * with the resource whose name joins the role, Dark or Light, and InternalSurface. Kotlin
 * initializes a file's top-level properties together, in declaration order, the first time any one
 * of them is accessed. All 58 lookups therefore run at that moment, and the stored values are not
 * read again. Any state that getResourceColor depends on is captured then.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

//region Dark
val darkPrimaryInternalSurface = getResourceColor(R.color.primaryDarkInternalSurface)
val darkOnPrimaryInternalSurface = getResourceColor(R.color.onPrimaryDarkInternalSurface)
/**
 * Base roles and their on-colors come in pairs. Each on-property reads the resource named with
 * "on" in front of the matching role, so renaming a role means changing both members of the pair,
 * in both the dark and the light block.
 */
val darkPrimaryContainerInternalSurface =
    getResourceColor(R.color.primaryContainerDarkInternalSurface)
val darkOnPrimaryContainerInternalSurface =
    getResourceColor(R.color.onPrimaryContainerDarkInternalSurface)
/**
 * Of the five primary-group properties, inversePrimary is the only one with no on-partner in this
 * file.
 */
val darkInversePrimaryInternalSurface =
    getResourceColor(R.color.inversePrimaryDarkInternalSurface)

/**
 * The secondary group repeats the primary group's four-property pattern of base, on, container and
 * on-container, with no inverse entry.
 */
val darkSecondaryInternalSurface = getResourceColor(R.color.secondaryDarkInternalSurface)
val darkOnSecondaryInternalSurface = getResourceColor(R.color.onSecondaryDarkInternalSurface)
val darkSecondaryContainerInternalSurface =
    getResourceColor(R.color.secondaryContainerDarkInternalSurface)
val darkOnSecondaryContainerInternalSurface =
    getResourceColor(R.color.onSecondaryContainerDarkInternalSurface)

val darkTertiaryInternalSurface = getResourceColor(R.color.tertiaryDarkInternalSurface)
val darkOnTertiaryInternalSurface = getResourceColor(R.color.onTertiaryDarkInternalSurface)
val darkTertiaryContainerInternalSurface =
    getResourceColor(R.color.tertiaryContainerDarkInternalSurface)
val darkOnTertiaryContainerInternalSurface =
    getResourceColor(R.color.onTertiaryContainerDarkInternalSurface)

/**
 * Background has only a base value and an on-value, with no container or variant.
 */
val darkBackgroundInternalSurface = getResourceColor(R.color.backgroundDarkInternalSurface)
val darkOnBackgroundInternalSurface = getResourceColor(R.color.onBackgroundDarkInternalSurface)

/**
 * The surface group has five entries, and only surfaceTint lacks an on-counterpart.
 */
val darkSurfaceInternalSurface = getResourceColor(R.color.surfaceDarkInternalSurface)
val darkOnSurfaceInternalSurface = getResourceColor(R.color.onSurfaceDarkInternalSurface)
val darkSurfaceVariantInternalSurface =
    getResourceColor(R.color.surfaceVariantDarkInternalSurface)
val darkOnSurfaceVariantInternalSurface =
    getResourceColor(R.color.onSurfaceVariantDarkInternalSurface)
val darkSurfaceTintInternalSurface = getResourceColor(R.color.surfaceTintDarkInternalSurface)

val darkInverseSurfaceInternalSurface =
    getResourceColor(R.color.inverseSurfaceDarkInternalSurface)
/**
 * This name puts Inverse before On, unlike the other on-colors, and its resource name keeps the
 * same order.
 */
val darkInverseOnSurfaceInternalSurface =
    getResourceColor(R.color.inverseOnSurfaceDarkInternalSurface)

val darkErrorInternalSurface = getResourceColor(R.color.errorDarkInternalSurface)
val darkOnErrorInternalSurface = getResourceColor(R.color.onErrorDarkInternalSurface)
val darkErrorContainerInternalSurface =
    getResourceColor(R.color.errorContainerDarkInternalSurface)
val darkOnErrorContainerInternalSurface =
    getResourceColor(R.color.onErrorContainerDarkInternalSurface)

/**
 * Outline, outlineVariant and scrim stand alone, with no on-colors.
 */
val darkOutlineInternalSurface = getResourceColor(R.color.outlineDarkInternalSurface)
val darkOutlineVariantInternalSurface =
    getResourceColor(R.color.outlineVariantDarkInternalSurface)
/**
 * Scrim closes the dark block of 29 properties. The light block below declares the same 29 roles
 * in the same order, so a role added to one block needs a twin in the other.
 */
val darkScrimInternalSurface = getResourceColor(R.color.scrimDarkInternalSurface)

//endregion

//region Light
val lightPrimaryInternalSurface = getResourceColor(R.color.primaryLightInternalSurface)
/**
 * The light block mirrors the dark block role for role, with Light in place of Dark in both the
 * property and the resource name.
 */
val lightOnPrimaryInternalSurface = getResourceColor(R.color.onPrimaryLightInternalSurface)
val lightPrimaryContainerInternalSurface =
    getResourceColor(R.color.primaryContainerLightInternalSurface)
val lightOnPrimaryContainerInternalSurface =
    getResourceColor(R.color.onPrimaryContainerLightInternalSurface)
val lightInversePrimaryInternalSurface =
    getResourceColor(R.color.inversePrimaryLightInternalSurface)

val lightSecondaryInternalSurface = getResourceColor(R.color.secondaryLightInternalSurface)
val lightOnSecondaryInternalSurface = getResourceColor(R.color.onSecondaryLightInternalSurface)
val lightSecondaryContainerInternalSurface =
    getResourceColor(R.color.secondaryContainerLightInternalSurface)
val lightOnSecondaryContainerInternalSurface =
    getResourceColor(R.color.onSecondaryContainerLightInternalSurface)

val lightTertiaryInternalSurface = getResourceColor(R.color.tertiaryLightInternalSurface)
val lightOnTertiaryInternalSurface = getResourceColor(R.color.onTertiaryLightInternalSurface)
val lightTertiaryContainerInternalSurface =
    getResourceColor(R.color.tertiaryContainerLightInternalSurface)
val lightOnTertiaryContainerInternalSurface =
    getResourceColor(R.color.onTertiaryContainerLightInternalSurface)

val lightBackgroundInternalSurface = getResourceColor(R.color.backgroundLightInternalSurface)
val lightOnBackgroundInternalSurface = getResourceColor(R.color.onBackgroundLightInternalSurface)

val lightSurfaceInternalSurface = getResourceColor(R.color.surfaceLightInternalSurface)
val lightOnSurfaceInternalSurface = getResourceColor(R.color.onSurfaceLightInternalSurface)
val lightSurfaceVariantInternalSurface =
    getResourceColor(R.color.surfaceVariantLightInternalSurface)
val lightOnSurfaceVariantInternalSurface =
    getResourceColor(R.color.onSurfaceVariantLightInternalSurface)
/**
 * This mirrors darkSurfaceTintInternalSurface, and it likewise has no on-counterpart.
 */
val lightSurfaceTintInternalSurface = getResourceColor(R.color.surfaceTintLightInternalSurface)

val lightInverseSurfaceInternalSurface =
    getResourceColor(R.color.inverseSurfaceLightInternalSurface)
val lightInverseOnSurfaceInternalSurface =
    getResourceColor(R.color.inverseOnSurfaceLightInternalSurface)

val lightErrorInternalSurface = getResourceColor(R.color.errorLightInternalSurface)
val lightOnErrorInternalSurface = getResourceColor(R.color.onErrorLightInternalSurface)
val lightErrorContainerInternalSurface =
    getResourceColor(R.color.errorContainerLightInternalSurface)
val lightOnErrorContainerInternalSurface =
    getResourceColor(R.color.onErrorContainerLightInternalSurface)

val lightOutlineInternalSurface = getResourceColor(R.color.outlineLightInternalSurface)
val lightOutlineVariantInternalSurface =
    getResourceColor(R.color.outlineVariantLightInternalSurface)
/**
 * As the last declaration, this property is initialized after every other one in the file, but it
 * is set up in the same first-access pass as the rest.
 */
val lightScrimInternalSurface = getResourceColor(R.color.scrimLightInternalSurface)
//endregion
