/*
 * Defines two parallel sets of read-only top-level color values, one prefixed dark and one light,
 * and reads each value once from an Android color resource through getResourceColor. Each set has
 * 29 entries named after the Material 3 color scheme roles, from primary through scrim. Each dark
 * value has a light value for the same role, and their resource names differ only in Dark versus
 * Light. Nothing in this file chooses between the two sets. Because these are top-level
 * properties, Kotlin places them in one file class whose static initializer runs all 58 calls
 * together on the first read of any one of them.
 */
package com.altazo.common.compose.ui.theme

import com.altazo.common.compose.R

/**
 * The dark block runs first, in declaration order, and the light block follows. If any call
 * throws, the whole file class fails to initialize and every property here becomes unreadable, not
 * only the one that failed, so whatever getResourceColor relies on must be ready before the first
 * read.
 */
val darkPrimaryInternalText = getResourceColor(R.color.primaryDarkInternalText)
val darkOnPrimaryInternalText = getResourceColor(R.color.onPrimaryDarkInternalText)
/**
 * Property names put the mode first, as darkRole, while the resource ids put it after the role, as
 * roleDark. To add a role, declare both resource ids and add a matching line to each block, or the
 * two sets fall out of step.
 */
val darkPrimaryContainerInternalText = getResourceColor(R.color.primaryContainerDarkInternalText)
val darkOnPrimaryContainerInternalText = getResourceColor(R.color.onPrimaryContainerDarkInternalText)
val darkInversePrimaryInternalText = getResourceColor(R.color.inversePrimaryDarkInternalText)
val darkSecondaryInternalText = getResourceColor(R.color.secondaryDarkInternalText)
val darkOnSecondaryInternalText = getResourceColor(R.color.onSecondaryDarkInternalText)
val darkSecondaryContainerInternalText = getResourceColor(R.color.secondaryContainerDarkInternalText)
val darkOnSecondaryContainerInternalText = getResourceColor(R.color.onSecondaryContainerDarkInternalText)
val darkTertiaryInternalText = getResourceColor(R.color.tertiaryDarkInternalText)
val darkOnTertiaryInternalText = getResourceColor(R.color.onTertiaryDarkInternalText)
val darkTertiaryContainerInternalText = getResourceColor(R.color.tertiaryContainerDarkInternalText)
val darkOnTertiaryContainerInternalText = getResourceColor(R.color.onTertiaryContainerDarkInternalText)
val darkBackgroundInternalText = getResourceColor(R.color.backgroundDarkInternalText)
val darkOnBackgroundInternalText = getResourceColor(R.color.onBackgroundDarkInternalText)
val darkSurfaceInternalText = getResourceColor(R.color.surfaceDarkInternalText)
val darkOnSurfaceInternalText = getResourceColor(R.color.onSurfaceDarkInternalText)
val darkSurfaceVariantInternalText = getResourceColor(R.color.surfaceVariantDarkInternalText)
val darkOnSurfaceVariantInternalText = getResourceColor(R.color.onSurfaceVariantDarkInternalText)
val darkSurfaceTintInternalText = getResourceColor(R.color.surfaceTintDarkInternalText)
val darkInverseSurfaceInternalText = getResourceColor(R.color.inverseSurfaceDarkInternalText)
val darkInverseOnSurfaceInternalText = getResourceColor(R.color.inverseOnSurfaceDarkInternalText)
val darkErrorInternalText = getResourceColor(R.color.errorDarkInternalText)
val darkOnErrorInternalText = getResourceColor(R.color.onErrorDarkInternalText)
val darkErrorContainerInternalText = getResourceColor(R.color.errorContainerDarkInternalText)
val darkOnErrorContainerInternalText = getResourceColor(R.color.onErrorContainerDarkInternalText)
val darkOutlineInternalText = getResourceColor(R.color.outlineDarkInternalText)
val darkOutlineVariantInternalText = getResourceColor(R.color.outlineVariantDarkInternalText)
val darkScrimInternalText = getResourceColor(R.color.scrimDarkInternalText)

/**
 * The light block lists the same 29 roles in the same order as the dark block, so comparing the
 * two blocks line by line shows any role that is missing or mismatched.
 */
val lightPrimaryInternalText = getResourceColor(R.color.primaryLightInternalText)
val lightOnPrimaryInternalText = getResourceColor(R.color.onPrimaryLightInternalText)
val lightPrimaryContainerInternalText = getResourceColor(R.color.primaryContainerLightInternalText)
val lightOnPrimaryContainerInternalText = getResourceColor(R.color.onPrimaryContainerLightInternalText)
val lightInversePrimaryInternalText = getResourceColor(R.color.inversePrimaryLightInternalText)
val lightSecondaryInternalText = getResourceColor(R.color.secondaryLightInternalText)
val lightOnSecondaryInternalText = getResourceColor(R.color.onSecondaryLightInternalText)
val lightSecondaryContainerInternalText = getResourceColor(R.color.secondaryContainerLightInternalText)
val lightOnSecondaryContainerInternalText = getResourceColor(R.color.onSecondaryContainerLightInternalText)
val lightTertiaryInternalText = getResourceColor(R.color.tertiaryLightInternalText)
val lightOnTertiaryInternalText = getResourceColor(R.color.onTertiaryLightInternalText)
val lightTertiaryContainerInternalText = getResourceColor(R.color.tertiaryContainerLightInternalText)
val lightOnTertiaryContainerInternalText = getResourceColor(R.color.onTertiaryContainerLightInternalText)
val lightBackgroundInternalText = getResourceColor(R.color.backgroundLightInternalText)
val lightOnBackgroundInternalText = getResourceColor(R.color.onBackgroundLightInternalText)
val lightSurfaceInternalText = getResourceColor(R.color.surfaceLightInternalText)
val lightOnSurfaceInternalText = getResourceColor(R.color.onSurfaceLightInternalText)
val lightSurfaceVariantInternalText = getResourceColor(R.color.surfaceVariantLightInternalText)
val lightOnSurfaceVariantInternalText = getResourceColor(R.color.onSurfaceVariantLightInternalText)
val lightSurfaceTintInternalText = getResourceColor(R.color.surfaceTintLightInternalText)
val lightInverseSurfaceInternalText = getResourceColor(R.color.inverseSurfaceLightInternalText)
val lightInverseOnSurfaceInternalText = getResourceColor(R.color.inverseOnSurfaceLightInternalText)
val lightErrorInternalText = getResourceColor(R.color.errorLightInternalText)
val lightOnErrorInternalText = getResourceColor(R.color.onErrorLightInternalText)
val lightErrorContainerInternalText = getResourceColor(R.color.errorContainerLightInternalText)
val lightOnErrorContainerInternalText = getResourceColor(R.color.onErrorContainerLightInternalText)
val lightOutlineInternalText = getResourceColor(R.color.outlineLightInternalText)
val lightOutlineVariantInternalText = getResourceColor(R.color.outlineVariantLightInternalText)
/**
 * This declaration is split across two lines, but it is an ordinary val like the others. The line
 * break changes neither its value nor its place as the last of the 58 initializer calls.
 */
val
        lightScrimInternalText = getResourceColor(R.color.scrimLightInternalText)
