/*
 * Resolves the internal icon's theme colors from color resources into top-level values: one set
 * for dark mode and one for light mode, each named after a Material 3 color scheme role. Every
 * value comes from a single getResourceColor call with an R.color id, so the colors live in the
 * resource files and this file only maps roles to ids. Because these are Kotlin top-level
 * properties, they are computed in declaration order, once, when any one of them is first read,
 * and are not recomputed afterwards.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

//dark
val darkPrimaryInternalIcon = getResourceColor(R.color.primaryDarkInternalIcon)
/**
 * The dark set has 29 entries, as does the light set below. Each resource id is the role name with
 * Dark placed before InternalIcon. Both sets list the same roles in the same order, so they can be
 * compared line by line.
 */
val darkOnPrimaryInternalIcon = getResourceColor(R.color.onPrimaryDarkInternalIcon)
val darkPrimaryContainerInternalIcon = getResourceColor(R.color.primaryContainerDarkInternalIcon)
val darkOnPrimaryContainerInternalIcon = getResourceColor(R.color.onPrimaryContainerDarkInternalIcon)
val darkInversePrimaryInternalIcon = getResourceColor(R.color.inversePrimaryDarkInternalIcon)
val darkSecondaryInternalIcon = getResourceColor(R.color.secondaryDarkInternalIcon)
val darkOnSecondaryInternalIcon = getResourceColor(R.color.onSecondaryDarkInternalIcon)
val darkSecondaryContainerInternalIcon = getResourceColor(R.color.secondaryContainerDarkInternalIcon)
val darkOnSecondaryContainerInternalIcon = getResourceColor(R.color.onSecondaryContainerDarkInternalIcon)
val darkTertiaryInternalIcon = getResourceColor(R.color.tertiaryDarkInternalIcon)
val darkOnTertiaryInternalIcon = getResourceColor(R.color.onTertiaryDarkInternalIcon)
val darkTertiaryContainerInternalIcon = getResourceColor(R.color.tertiaryContainerDarkInternalIcon)
val darkOnTertiaryContainerInternalIcon = getResourceColor(R.color.onTertiaryContainerDarkInternalIcon)
/**
 * Each On-prefixed value sits right after the role it is named for, as
 * darkOnBackgroundInternalIcon follows darkBackgroundInternalIcon; keep that pairing when
 * inserting roles.
 */
val darkBackgroundInternalIcon = getResourceColor(R.color.backgroundDarkInternalIcon)
val darkOnBackgroundInternalIcon = getResourceColor(R.color.onBackgroundDarkInternalIcon)
val darkSurfaceInternalIcon = getResourceColor(R.color.surfaceDarkInternalIcon)
val darkOnSurfaceInternalIcon = getResourceColor(R.color.onSurfaceDarkInternalIcon)
val darkSurfaceVariantInternalIcon = getResourceColor(R.color.surfaceVariantDarkInternalIcon)
val darkOnSurfaceVariantInternalIcon = getResourceColor(R.color.onSurfaceVariantDarkInternalIcon)
val darkSurfaceTintInternalIcon = getResourceColor(R.color.surfaceTintDarkInternalIcon)
val darkInverseSurfaceInternalIcon = getResourceColor(R.color.inverseSurfaceDarkInternalIcon)
val darkInverseOnSurfaceInternalIcon = getResourceColor(R.color.inverseOnSurfaceDarkInternalIcon)
val darkErrorInternalIcon = getResourceColor(R.color.errorDarkInternalIcon)
val darkOnErrorInternalIcon = getResourceColor(R.color.onErrorDarkInternalIcon)
val darkErrorContainerInternalIcon = getResourceColor(R.color.errorContainerDarkInternalIcon)
val darkOnErrorContainerInternalIcon = getResourceColor(R.color.onErrorContainerDarkInternalIcon)
val darkOutlineInternalIcon = getResourceColor(R.color.outlineDarkInternalIcon)
val darkOutlineVariantInternalIcon = getResourceColor(R.color.outlineVariantDarkInternalIcon)
/**
 * Last dark entry. All values in this file share one static initializer, so if any
 * getResourceColor call here or in the light set throws, none of the values in this file can be
 * read.
 */
val darkScrimInternalIcon = getResourceColor(R.color.scrimDarkInternalIcon)


//light
val lightPrimaryInternalIcon = getResourceColor(R.color.primaryLightInternalIcon)
/**
 * The light set mirrors the dark set role for role, with Light in place of Dark in each id. For
 * example, this value reads R.color.onPrimaryLightInternalIcon where its dark counterpart reads
 * R.color.onPrimaryDarkInternalIcon.
 */
val lightOnPrimaryInternalIcon = getResourceColor(R.color.onPrimaryLightInternalIcon)
val lightPrimaryContainerInternalIcon = getResourceColor(R.color.primaryContainerLightInternalIcon)
val lightOnPrimaryContainerInternalIcon = getResourceColor(R.color.onPrimaryContainerLightInternalIcon)
val lightInversePrimaryInternalIcon = getResourceColor(R.color.inversePrimaryLightInternalIcon)
val lightSecondaryInternalIcon = getResourceColor(R.color.secondaryLightInternalIcon)
val lightOnSecondaryInternalIcon = getResourceColor(R.color.onSecondaryLightInternalIcon)
val lightSecondaryContainerInternalIcon = getResourceColor(R.color.secondaryContainerLightInternalIcon)
val lightOnSecondaryContainerInternalIcon = getResourceColor(R.color.onSecondaryContainerLightInternalIcon)
val lightTertiaryInternalIcon = getResourceColor(R.color.tertiaryLightInternalIcon)
val lightOnTertiaryInternalIcon = getResourceColor(R.color.onTertiaryLightInternalIcon)
val lightTertiaryContainerInternalIcon = getResourceColor(R.color.tertiaryContainerLightInternalIcon)
val lightOnTertiaryContainerInternalIcon = getResourceColor(R.color.onTertiaryContainerLightInternalIcon)
val lightBackgroundInternalIcon = getResourceColor(R.color.backgroundLightInternalIcon)
val lightOnBackgroundInternalIcon = getResourceColor(R.color.onBackgroundLightInternalIcon)
val lightSurfaceInternalIcon = getResourceColor(R.color.surfaceLightInternalIcon)
val lightOnSurfaceInternalIcon = getResourceColor(R.color.onSurfaceLightInternalIcon)
val lightSurfaceVariantInternalIcon = getResourceColor(R.color.surfaceVariantLightInternalIcon)
val lightOnSurfaceVariantInternalIcon = getResourceColor(R.color.onSurfaceVariantLightInternalIcon)
val lightSurfaceTintInternalIcon = getResourceColor(R.color.surfaceTintLightInternalIcon)
val lightInverseSurfaceInternalIcon = getResourceColor(R.color.inverseSurfaceLightInternalIcon)
val lightInverseOnSurfaceInternalIcon = getResourceColor(R.color.inverseOnSurfaceLightInternalIcon)
val lightErrorInternalIcon = getResourceColor(R.color.errorLightInternalIcon)
val lightOnErrorInternalIcon = getResourceColor(R.color.onErrorLightInternalIcon)
val lightErrorContainerInternalIcon = getResourceColor(R.color.errorContainerLightInternalIcon)
val lightOnErrorContainerInternalIcon = getResourceColor(R.color.onErrorContainerLightInternalIcon)
val lightOutlineInternalIcon = getResourceColor(R.color.outlineLightInternalIcon)
val lightOutlineVariantInternalIcon = getResourceColor(R.color.outlineVariantLightInternalIcon)
/**
 * To add a role, create a color resource for each mode and add a val to each section. Nothing ties
 * the two sets together, so a role left out of one section has no value for that mode.
 */
val lightScrimInternalIcon = getResourceColor(R.color.scrimLightInternalIcon)
