/*
 * Resolves the internal button palette from Android color resources into Compose colors. It holds
 * a dark set and a light set that name the same roles as the Material 3 color scheme. Each value
 * is a top-level val, so on the JVM all of them are computed together, in declaration order, the
 * first time any one is read, and then kept. None of them refers to another.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.R

/**
 * Dark values come from resource ids with Dark in their names. The Kotlin prefix and the id must
 * be kept in step by hand, since the compiler accepts any color id here.
 */
public val darkPrimaryInternalButton: Color = getResourceColor(R.color.primaryDarkInternalButton)

/**
 * Each on color is the content color drawn over its base, here onPrimary over primary, and the
 * same pairing repeats for every role below.
 */
public val darkOnPrimaryInternalButton: Color = getResourceColor(R.color.onPrimaryDarkInternalButton)

/**
 * Container colors are the softer fill for elements in that role, and each has its own on color
 * for content.
 */
public val darkPrimaryContainerInternalButton: Color = getResourceColor(R.color.primaryContainerDarkInternalButton)

public val darkOnPrimaryContainerInternalButton: Color = getResourceColor(R.color.onPrimaryContainerDarkInternalButton)

/**
 * Inverse primary is the Material role for primary accents shown on the inverse surface.
 */
public val darkInversePrimaryInternalButton: Color = getResourceColor(R.color.inversePrimaryDarkInternalButton)

public val darkSecondaryInternalButton: Color = getResourceColor(R.color.secondaryDarkInternalButton)

public val darkOnSecondaryInternalButton: Color = getResourceColor(R.color.onSecondaryDarkInternalButton)

public val darkSecondaryContainerInternalButton: Color = getResourceColor(R.color.secondaryContainerDarkInternalButton)

public val darkOnSecondaryContainerInternalButton: Color = getResourceColor(R.color.onSecondaryContainerDarkInternalButton)

public val darkTertiaryInternalButton: Color = getResourceColor(R.color.tertiaryDarkInternalButton)

public val darkOnTertiaryInternalButton: Color = getResourceColor(R.color.onTertiaryDarkInternalButton)

public val darkTertiaryContainerInternalButton: Color = getResourceColor(R.color.tertiaryContainerDarkInternalButton)

public val darkOnTertiaryContainerInternalButton: Color = getResourceColor(R.color.onTertiaryContainerDarkInternalButton)

/**
 * Every val here is set in one static initializer, so a failure in getResourceColor for any one id
 * stops the whole set from loading, and later reads throw instead of retrying.
 */
public val darkBackgroundInternalButton: Color = getResourceColor(R.color.backgroundDarkInternalButton)

public val darkOnBackgroundInternalButton: Color = getResourceColor(R.color.onBackgroundDarkInternalButton)

public val darkSurfaceInternalButton: Color = getResourceColor(R.color.surfaceDarkInternalButton)

public val darkOnSurfaceInternalButton: Color = getResourceColor(R.color.onSurfaceDarkInternalButton)

public val darkSurfaceVariantInternalButton: Color = getResourceColor(R.color.surfaceVariantDarkInternalButton)

public val darkOnSurfaceVariantInternalButton: Color = getResourceColor(R.color.onSurfaceVariantDarkInternalButton)

/**
 * Surface tint is the Material role used to tint surfaces by elevation.
 */
public val darkSurfaceTintInternalButton: Color = getResourceColor(R.color.surfaceTintDarkInternalButton)

public val darkInverseSurfaceInternalButton: Color = getResourceColor(R.color.inverseSurfaceDarkInternalButton)

public val darkInverseOnSurfaceInternalButton: Color = getResourceColor(R.color.inverseOnSurfaceDarkInternalButton)

/**
 * Error roles have their own container pair, matching the primary, secondary and tertiary pattern.
 */
public val darkErrorInternalButton: Color = getResourceColor(R.color.errorDarkInternalButton)

public val darkOnErrorInternalButton: Color = getResourceColor(R.color.onErrorDarkInternalButton)

public val darkErrorContainerInternalButton: Color = getResourceColor(R.color.errorContainerDarkInternalButton)

public val darkOnErrorContainerInternalButton: Color = getResourceColor(R.color.onErrorContainerDarkInternalButton)

public val darkOutlineInternalButton: Color = getResourceColor(R.color.outlineDarkInternalButton)

public val darkOutlineVariantInternalButton: Color = getResourceColor(R.color.outlineVariantDarkInternalButton)

/**
 * Scrim is the Material role for the overlay behind modal content, and it ends the dark set.
 */
public val darkScrimInternalButton: Color = getResourceColor(R.color.scrimDarkInternalButton)

/**
 * The light set repeats the dark set role for role in the same order, so a role added to one block
 * needs a match in the other.
 */
public val lightPrimaryInternalButton: Color = getResourceColor(R.color.primaryLightInternalButton)

public val lightOnPrimaryInternalButton: Color = getResourceColor(R.color.onPrimaryLightInternalButton)

public val lightPrimaryContainerInternalButton: Color = getResourceColor(R.color.primaryContainerLightInternalButton)

public val lightOnPrimaryContainerInternalButton: Color = getResourceColor(R.color.onPrimaryContainerLightInternalButton)

public val lightInversePrimaryInternalButton: Color = getResourceColor(R.color.inversePrimaryLightInternalButton)

public val lightSecondaryInternalButton: Color = getResourceColor(R.color.secondaryLightInternalButton)

public val lightOnSecondaryInternalButton: Color = getResourceColor(R.color.onSecondaryLightInternalButton)

public val lightSecondaryContainerInternalButton: Color =
        getResourceColor(R.color.secondaryContainerLightInternalButton)

public val lightOnSecondaryContainerInternalButton: Color =
        getResourceColor(R.color.onSecondaryContainerLightInternalButton)

public val lightTertiaryInternalButton: Color = getResourceColor(R.color.tertiaryLightInternalButton)

public val lightOnTertiaryInternalButton: Color = getResourceColor(R.color.onTertiaryLightInternalButton)

public val lightTertiaryContainerInternalButton: Color =
        getResourceColor(R.color.tertiaryContainerLightInternalButton)

public val lightOnTertiaryContainerInternalButton: Color =
        getResourceColor(R.color.onTertiaryContainerLightInternalButton)

/**
 * Background and surface pairs follow, again as a base color and then its on color.
 */
public val lightBackgroundInternalButton: Color = getResourceColor(R.color.backgroundLightInternalButton)

public val lightOnBackgroundInternalButton: Color = getResourceColor(R.color.onBackgroundLightInternalButton)

public val lightSurfaceInternalButton: Color = getResourceColor(R.color.surfaceLightInternalButton)

public val lightOnSurfaceInternalButton: Color = getResourceColor(R.color.onSurfaceLightInternalButton)

public val lightSurfaceVariantInternalButton: Color = getResourceColor(R.color.surfaceVariantLightInternalButton)

public val lightOnSurfaceVariantInternalButton: Color =
        getResourceColor(R.color.onSurfaceVariantLightInternalButton)

/**
 * Unlike a getter, these vals keep the first color they resolve, so any later change in what
 * getResourceColor would return is not seen here.
 */
public val lightSurfaceTintInternalButton: Color = getResourceColor(R.color.surfaceTintLightInternalButton)

public val lightInverseSurfaceInternalButton: Color = getResourceColor(R.color.inverseSurfaceLightInternalButton)

public val lightInverseOnSurfaceInternalButton: Color =
        getResourceColor(R.color.inverseOnSurfaceLightInternalButton)

public val lightErrorInternalButton: Color = getResourceColor(R.color.errorLightInternalButton)

public val lightOnErrorInternalButton: Color = getResourceColor(R.color.onErrorLightInternalButton)

public val lightErrorContainerInternalButton: Color = getResourceColor(R.color.errorContainerLightInternalButton)

public val lightOnErrorContainerInternalButton: Color =
        getResourceColor(R.color.onErrorContainerLightInternalButton)

public val lightOutlineInternalButton: Color = getResourceColor(R.color.outlineLightInternalButton)

public val lightOutlineVariantInternalButton: Color = getResourceColor(R.color.outlineVariantLightInternalButton)

/**
 * This is the last light role, paired with darkScrimInternalButton above.
 */
public val lightScrimInternalButton: Color = getResourceColor(R.color.scrimLightInternalButton)
