/*
 * Maps named UI colors onto slots of several internal Material 3 color schemes (button, surface,
 * icon, text) and the primary scheme, so composables ask for a role such as a divider or a badge
 * instead of a scheme slot. Most getters are @Composable because they read the current scheme
 * during composition and so follow theme switches. A few pick between dark and light constants or
 * resources using isDarkTheme. Two read Android color resources through getResourceColor, which
 * needs IThemeTemplate.resources to be set first.
 */
package com.altazo.common.compose.ui.theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.R

/**
 * Invokes the resources provider held in IThemeTemplate.resources on each call and wraps the
 * returned ARGB int in a Compose Color. The !! throws NullPointerException when the provider is
 * still null, so this must only run after the theme template has been initialised.
 */
internal fun getResourceColor(@ColorRes resourceId: Int): Color {
	val resources = IThemeTemplate.resources
	return Color(resources!!.invoke().getColor(resourceId))
}

//	Colors referenced by the color scheme
val appWhite: Color
	@Composable
	get() = getInternalColorScheme().primary

val appBlack: Color
	@Composable
	get() = getInternalColorScheme().onPrimary

/**
 * Reads the same button-scheme slot as friendBlue, so changing secondary in that scheme recolors
 * both.
 */
val commonBlue: Color
	@Composable
	get() = getInternalButtonColorScheme().secondary

val commonDarkBlue: Color
	@Composable
	get() = getInternalColorScheme().onPrimaryContainer

val onboardingButtonBlue: Color
	@Composable
	get() = getInternalButtonColorScheme().primary

val pendingOrange: Color
	@Composable
	get() = getInternalButtonColorScheme().primaryContainer

val friendBlue: Color
	@Composable
	get() = getInternalButtonColorScheme().secondary

val removeRed: Color
	@Composable
	get() = getInternalButtonColorScheme().secondaryContainer

val acceptGreen: Color
	@Composable
	get() = getInternalButtonColorScheme().tertiary

val rejectRed: Color
	@Composable
	get() = getInternalButtonColorScheme().tertiaryContainer

//	Quiz:
val quizStartButtonColor: Color
	@Composable
	get() = getInternalButtonColorScheme().error

val hintButtonBorderColor: Color
	@Composable
	get() = getInternalButtonColorScheme().onErrorContainer

val audioPlayButtonBGColor: Color
	@Composable
	get() = getInternalButtonColorScheme().background

val ratingIncomplete: Color
	@Composable
	get() = getInternalButtonColorScheme().surface

val ratingIncompleteBorder: Color
	@Composable
	get() = getInternalButtonColorScheme().onSurface


//	These are surface colors
val grayDivider: Color
	@Composable
	get() = getInternalSurfaceColorScheme().secondaryContainer

val actionSheetActionsBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().tertiaryContainer

val actionSheetUnderlayBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().tertiary

val userRankHighlightBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().secondary

val searchBarBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().primaryContainer

val userInputBackgroundColor: Color
	@Composable
	get() = getInternalSurfaceColorScheme().primary

/**
 * Ripple color is stored in the surface scheme's error slot; editing that slot for error styling
 * would also change ripples.
 */
val rippleColor: Color
	@Composable
	get() = getInternalSurfaceColorScheme().error

val grayBorder: Color
	@Composable
	get() = getInternalSurfaceColorScheme().errorContainer

val commentEditFieldSurface: Color
	@Composable
	get() = getInternalSurfaceColorScheme().surface

val commentEditFieldBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().background

val commentEditFieldBorder: Color
	@Composable
	get() = getInternalSurfaceColorScheme().onBackground

val commonDarkGrayBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().surfaceVariant

val commonDialogBackground: Color
	@Composable
	get() = getInternalSurfaceColorScheme().onSurfaceVariant


//	Icons:
val blueCheckmark: Color
	@Composable
	get() = getInternalIconColorScheme().secondaryContainer

val favoriteIconColor: Color
	@Composable
	get() = getInternalIconColorScheme().primaryContainer

val likeIconColor: Color
	@Composable
	get() = getInternalIconColorScheme().onPrimaryContainer

val shareIconColor: Color
	@Composable
	get() = getInternalIconColorScheme().secondary

val ratingIconColor: Color
	@Composable
	get() = getInternalIconColorScheme().onSecondary

val notificationBadgeBackground: Color
	@Composable
	get() = getInternalIconColorScheme().onSecondaryContainer

val eventSearchPinBorderColor: Color
	@Composable
	get() = getInternalIconColorScheme().tertiary

val productSearchPinBorderColor: Color
	@Composable
	get() = getInternalIconColorScheme().onTertiary

val retailerSearchPinBorderColor: Color
	@Composable
	get() = getInternalIconColorScheme().tertiaryContainer

val homeUnselectedColor: Color
	@Composable
	get() = getInternalIconColorScheme().onPrimary

val homeSelectedColor: Color
	@Composable
	get() = getInternalIconColorScheme().primary

val attachmentStatusSuccessful: Color
	@Composable
	get() = getInternalIconColorScheme().onError

val attachmentStatusUnsuccessful: Color
	@Composable
	get() = getInternalIconColorScheme().error

/**
 * Uses genericContentColor, so this follows the primary scheme's onBackground instead of the icon
 * scheme like the other attachment states.
 */
val attachmentStatusUnsent: Color
	@Composable
	get() = genericContentColor


//	Text colors:
val whiteTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().primary

val blackTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().onPrimary

val userHandleTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().primaryContainer

val userNameTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().onPrimaryContainer

val lightGray: Color
	@Composable
	get() = getInternalTextColorScheme().secondary

val darkGray: Color
	@Composable
	get() = getInternalTextColorScheme().onSecondary

val grayContentText: Color
	@Composable
	get() = getInternalTextColorScheme().secondaryContainer

val notificationBadgeTextColor: Color
	/**
	 * Shares tertiaryContainer with timestampTextColor, so the two cannot be given different
	 * colors without moving one to another slot.
	 */
	@Composable
	get() = getInternalTextColorScheme().tertiaryContainer

val placeholderTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().tertiary

val disabledTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().onTertiary

val timestampTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().tertiaryContainer

val actionSheetItemTextColor: Color
	@Composable
	get() = getInternalTextColorScheme().onTertiaryContainer


//	Status bar colors:
val systemStatusBarContainerColor: Color
	/**
	 * Chooses between the darkBackground and lightBackground constants by isDarkTheme instead of
	 * reading a scheme, so scheme changes do not reach the system bars.
	 */
	@Composable
	get() = if (isDarkTheme) darkBackground else lightBackground

val systemNavigationContainerColor: Color
	@Composable
	get() = if (isDarkTheme) darkBackground else lightBackground

val applicationAppBarContainerColor: Color
	get() = Color.Transparent

val applicationBottomNavBarContainerColor: Color
	@Composable
	get() = if (isDarkTheme) darkBackground else lightBackground

/**
 * Resolves to darkPrimary in both light and dark themes, since no isDarkTheme check is made. The
 * unselected color below does the same with darkOnPrimary.
 */
val bottomNavSelectedContentColor: Color
	get() = darkPrimary

val bottomNavUnselectedContentColor: Color
	get() = darkOnPrimary


//	Pseudo-colors
val eventItemSelectedHighlight: Color
	/**
	 * Reads the color resources directly, bypassing every scheme, and so depends on
	 * getResourceColor's provider being set. In dark theme this yields
	 * R.color.surfaceVariantDarkInternal, in light theme R.color.surfaceVariantLightInternal.
	 */
	@Composable
	get() = getResourceColor(if (isDarkTheme)
		R.color.surfaceVariantDarkInternal
	else
		R.color.surfaceVariantLightInternal)

/**
 * Uses the matching onSurfaceVariant resource pair, so selected and unselected highlights switch
 * themes together.
 */
val eventItemUnselectedHighlight: Color
	@Composable
	get() = getResourceColor(if (isDarkTheme)
		R.color.onSurfaceVariantDarkInternal
	else
		R.color.onSurfaceVariantLightInternal)


//	Theme 3 color scheme based colors:
val genericSurfaceColor: Color
	/**
	 * Generic colors come from getPrimaryColorScheme rather than the internal schemes above, so
	 * they track the main Material theme.
	 */
	@Composable
	get() = getPrimaryColorScheme().surface
val genericBackgroundColor: Color
	@Composable
	get() = getPrimaryColorScheme().background
val genericContentColor: Color
	@Composable
	get() = getPrimaryColorScheme().onBackground
val genericDividerColor: Color
	@Composable
	get() = getPrimaryColorScheme().outlineVariant

val genericTabRowBgColor: Color
	@Composable
	get() = Color.Transparent
val genericTabIndicatorColor: Color
	@Composable
	get() = getPrimaryColorScheme().primary
val genericTabTextColor: Color
	@Composable
	get() = getPrimaryColorScheme().onPrimary

/**
 * Border and fill both read primary, so an outlined generic button shows its border in the same
 * color as its fill.
 */
val genericButtonBorderColor: Color
	@Composable
	get() = getPrimaryColorScheme().primary
val genericButtonColor: Color
	@Composable
	get() = getPrimaryColorScheme().primary
val genericButtonContentColor: Color
	@Composable
	get() = getPrimaryColorScheme().onPrimary
val genericOutlineColor: Color
	@Composable
	get() = getPrimaryColorScheme().outline
