/*
 * Declares the secondary palette as top-level Compose Color values, one per color role, each read
 * once from an Android color resource through getResourceColor. The dark and light blocks list the
 * same 29 roles in the same order, so a role added or renamed in one block needs its twin in the
 * other, plus both resource entries. All these properties sit in one file class, so the first read
 * of any of them initializes every one in declaration order, and each keeps that value afterwards.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.R

// Secondary theme colors (dark)
val darkPrimarySecondary: Color = getResourceColor(R.color.primaryDarkSecondary)
/**
 * The names follow one mapping: the val is the theme prefix plus the role plus Secondary, and the
 * resource is the role plus Dark or Light plus Secondary. So darkOnPrimarySecondary reads
 * R.color.onPrimaryDarkSecondary, and lightOnPrimarySecondary reads
 * R.color.onPrimaryLightSecondary.
 */
val darkOnPrimarySecondary: Color = getResourceColor(R.color.onPrimaryDarkSecondary)
val darkPrimaryContainerSecondary: Color = getResourceColor(R.color.primaryContainerDarkSecondary)
val darkOnPrimaryContainerSecondary: Color = getResourceColor(R.color.onPrimaryContainerDarkSecondary)
val darkInversePrimarySecondary: Color = getResourceColor(R.color.inversePrimaryDarkSecondary)
val darkSecondarySecondary: Color = getResourceColor(R.color.secondaryDarkSecondary)
val darkOnSecondarySecondary: Color = getResourceColor(R.color.onSecondaryDarkSecondary)
val darkSecondaryContainerSecondary: Color = getResourceColor(R.color.secondaryContainerDarkSecondary)
val darkOnSecondaryContainerSecondary: Color = getResourceColor(R.color.onSecondaryContainerDarkSecondary)
val darkTertiarySecondary: Color = getResourceColor(R.color.tertiaryDarkSecondary)
val darkOnTertiarySecondary: Color = getResourceColor(R.color.onTertiaryDarkSecondary)
val darkTertiaryContainerSecondary: Color = getResourceColor(R.color.tertiaryContainerDarkSecondary)
val darkOnTertiaryContainerSecondary: Color = getResourceColor(R.color.onTertiaryContainerDarkSecondary)
/**
 * These initializers run when the file class loads, so getResourceColor must already be able to
 * resolve resources at the first read. If it throws here, that read fails with
 * ExceptionInInitializerError, and later reads of any color in this file fail too.
 */
val darkBackgroundSecondary: Color = getResourceColor(R.color.backgroundDarkSecondary)
val darkOnBackgroundSecondary: Color = getResourceColor(R.color.onBackgroundDarkSecondary)
val darkSurfaceSecondary: Color = getResourceColor(R.color.surfaceDarkSecondary)
val darkOnSurfaceSecondary: Color = getResourceColor(R.color.onSurfaceDarkSecondary)
val darkSurfaceVariantSecondary: Color = getResourceColor(R.color.surfaceVariantDarkSecondary)
val darkOnSurfaceVariantSecondary: Color = getResourceColor(R.color.onSurfaceVariantDarkSecondary)
/**
 * surfaceTint reads its own resource rather than reusing the primary one, so changing the primary
 * resource does not move the tint; edit both when they should match.
 */
val darkSurfaceTintSecondary: Color = getResourceColor(R.color.surfaceTintDarkSecondary)
val darkInverseSurfaceSecondary: Color = getResourceColor(R.color.inverseSurfaceDarkSecondary)
val darkInverseOnSurfaceSecondary: Color = getResourceColor(R.color.inverseOnSurfaceDarkSecondary)
val darkErrorSecondary: Color = getResourceColor(R.color.errorDarkSecondary)
val darkOnErrorSecondary: Color = getResourceColor(R.color.onErrorDarkSecondary)
val darkErrorContainerSecondary: Color = getResourceColor(R.color.errorContainerDarkSecondary)
val darkOnErrorContainerSecondary: Color = getResourceColor(R.color.onErrorContainerDarkSecondary)
val darkOutlineSecondary: Color = getResourceColor(R.color.outlineDarkSecondary)
val darkOutlineVariantSecondary: Color = getResourceColor(R.color.outlineVariantDarkSecondary)
/**
 * Scrim ends the dark block; with the 28 roles above it, the dark block has 29 roles, and the
 * light block must list the same ones.
 */
val darkScrimSecondary: Color = getResourceColor(R.color.scrimDarkSecondary)

// Secondary theme colors (light)
val lightPrimarySecondary: Color = getResourceColor(R.color.primaryLightSecondary)
/**
 * Each light val pairs with the dark val of the same role above, for example
 * lightOnPrimarySecondary with darkOnPrimarySecondary. A role missing from either block leaves
 * that theme with no value for it.
 */
val lightOnPrimarySecondary: Color = getResourceColor(R.color.onPrimaryLightSecondary)
val lightPrimaryContainerSecondary: Color = getResourceColor(R.color.primaryContainerLightSecondary)
val lightOnPrimaryContainerSecondary: Color = getResourceColor(R.color.onPrimaryContainerLightSecondary)
val lightInversePrimarySecondary: Color = getResourceColor(R.color.inversePrimaryLightSecondary)
val lightSecondarySecondary: Color = getResourceColor(R.color.secondaryLightSecondary)
val lightOnSecondarySecondary: Color = getResourceColor(R.color.onSecondaryLightSecondary)
val lightSecondaryContainerSecondary: Color = getResourceColor(R.color.secondaryContainerLightSecondary)
val lightOnSecondaryContainerSecondary: Color = getResourceColor(R.color.onSecondaryContainerLightSecondary)
val lightTertiarySecondary: Color = getResourceColor(R.color.tertiaryLightSecondary)
val lightOnTertiarySecondary: Color = getResourceColor(R.color.onTertiaryLightSecondary)
val lightTertiaryContainerSecondary: Color = getResourceColor(R.color.tertiaryContainerLightSecondary)
val lightOnTertiaryContainerSecondary: Color = getResourceColor(R.color.onTertiaryContainerLightSecondary)
val lightBackgroundSecondary: Color = getResourceColor(R.color.backgroundLightSecondary)
val lightOnBackgroundSecondary: Color = getResourceColor(R.color.onBackgroundLightSecondary)
val lightSurfaceSecondary: Color = getResourceColor(R.color.surfaceLightSecondary)
val lightOnSurfaceSecondary: Color = getResourceColor(R.color.onSurfaceLightSecondary)
val lightSurfaceVariantSecondary: Color = getResourceColor(R.color.surfaceVariantLightSecondary)
val lightOnSurfaceVariantSecondary: Color = getResourceColor(R.color.onSurfaceVariantLightSecondary)
/**
 * As in the dark block, the light surfaceTint comes from its own resource and does not follow
 * lightPrimarySecondary by itself.
 */
val lightSurfaceTintSecondary: Color = getResourceColor(R.color.surfaceTintLightSecondary)
val lightInverseSurfaceSecondary: Color = getResourceColor(R.color.inverseSurfaceLightSecondary)
val lightInverseOnSurfaceSecondary: Color = getResourceColor(R.color.inverseOnSurfaceLightSecondary)
val lightErrorSecondary: Color = getResourceColor(R.color.errorLightSecondary)
val lightOnErrorSecondary: Color = getResourceColor(R.color.onErrorLightSecondary)
val lightErrorContainerSecondary: Color = getResourceColor(R.color.errorContainerLightSecondary)
val lightOnErrorContainerSecondary: Color = getResourceColor(R.color.onErrorContainerLightSecondary)
val lightOutlineSecondary: Color = getResourceColor(R.color.outlineLightSecondary)
val lightOutlineVariantSecondary: Color = getResourceColor(R.color.outlineVariantLightSecondary)
val lightScrimSecondary: Color = getResourceColor(R.color.scrimLightSecondary)
