/*
 * Describes every color, shape, size, text style and drawable or string resource id that profile
 * views read, as read-only properties of ProfileTemplate. The companion's generate function builds
 * one. It is a composable that fills each argument not passed from the theme template in
 * LocalThemeTemplateInternal, from MaterialTheme, or from fixed values, then gives every argument
 * unchanged to ProfileTemplateImpl, which only stores them as vals. Several defaults derive from
 * earlier arguments, so overriding a follow-button value also changes the matching friend,
 * overflow or message value unless those are passed too. The @Immutable mark tells Compose these
 * values do not change after construction.
 */
package com.altazo.common.compose.ui.theme.templates.views.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.defaultEditImage
import com.altazo.common.compose.ui.theme.defaultHeyYepImage
import com.altazo.common.compose.ui.theme.pendingOrange
import com.altazo.common.compose.ui.theme.userHandleTextColor
import com.altazo.common.compose.ui.theme.userNameTextColor
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * ProfileTemplate: a theme template interface used for generating the styles needed for
 * application profile views implementation
 */
@Immutable
interface ProfileTemplate {

    /**
     * Defaults to Color.Transparent in generate, as do the stats border color and
     * profilePhotoViewBGColor.
     */
    val profileSurfaceColor: Color
    /**
     * Filled from generate's profileUserStatsContainerColor argument; this is the one property
     * whose argument name differs from its own, so search for that name when tracing where the
     * value comes from.
     */
    val profileUserStatsSurfaceColor: Color
    val profileUserStatsContentColor: Color
    val profileUserStatsBorderColor: Color
    /**
     * Value and name are the only stats colors that default to Color.Unspecified, which in Compose
     * marks a color as not set rather than naming one.
     */
    val profileUserStatsValueColor: Color
    val profileUserStatsNameColor: Color
    val profilePhotoViewBGColor: Color
    /**
     * Defaults to the generic template's genericSurfaceShape, not to a MaterialTheme shape.
     */
    val profileUserStatsShape: Shape


    /**
     * The get: target puts the resource annotation on the getter, so lint treats this Int as a
     * drawable resource id rather than an arbitrary number.
     */
    @get:DrawableRes
    val profileEditProfileIcon: Int

    @get:DrawableRes
    val profileHeyYepChatIcon: Int


    /**
     * Defaults to 90.dp; profileMessageIconSize has its own 25.dp default, and changing one does
     * not change the other.
     */
    val profileIconSize: Dp
    val profileUserNameColor: Color
    val profileUserHandleColor: Color

    /**
     * Defaults to MaterialTheme.shapes.small, so it follows the Material shape scheme in scope
     * rather than the generic template.
     */
    val profileUserImageShape: Shape

    /**
     * Follow button defaults: size 22.dp, minimum width 100.dp, text 10.sp. The minimum width and
     * text size also seed the friend button's matching values, so passing only these resizes both
     * buttons.
     */
    val profileFollowUserButtonSize: Dp
    val profileFollowUserButtonMinimumWidthSize: Dp
    /**
     * Also baked into the default profileFollowButtonTextStyle's fontSize; a custom text style
     * passed to generate keeps its own fontSize and ignores this value.
     */
    val profileFollowUserButtonTextSize: TextUnit

    /**
     * Follow colors come in pairs for the IAmAFollower and IAmNotAFollower states: the first
     * defaults to primaryButton for border and fill, the second to secondaryButton, and both text
     * colors default to inverseText.
     */
    val profileFollowButtonIAmAFollowerBorderColor: Color
    val profileFollowButtonIAmNotAFollowerBorderColor: Color
    val profileFollowButtonIAmAFollowerColor: Color
    val profileFollowButtonIAmNotAFollowerColor: Color
    val profileFollowButtonIAmAFollowerTextColor: Color
    val profileFollowButtonIAmNotAFollowerTextColor: Color
    /**
     * Defaults to genericButtonShape and is the default for the friend, overflow and message
     * button shapes as well.
     */
    val profileFollowButtonShape: Shape
    /**
     * Defaults to R.string.following here and R.string.add_follow for the IAmNotAFollower text.
     */
    @get:StringRes
    val profileFollowButtonIAmAFollowerText: Int
    @get:StringRes
    val profileFollowButtonIAmNotAFollowerText: Int
    /**
     * Defaults to labelLarge with its fontSize replaced by profileFollowUserButtonTextSize, so
     * passing 12.sp as that size alone yields labelLarge at 12.sp.
     */
    val profileFollowButtonTextStyle: TextStyle

    /**
     * Both default to the follow button's already resolved values; for example, passing
     * profileFollowUserButtonMinimumWidthSize = 120.dp alone gives the friend button 120.dp too.
     */
    val profileFriendButtonMinimumWidthSize: Dp
    val profileFriendButtonTextSize: TextUnit

    /**
     * Defaults to R.string.chat, while Friend uses R.string.friend_state_friended and Unfriended
     * uses R.string.friend_state_unfriended.
     */
    @get:StringRes
    val profileFriendButtonIAmAFriendText: Int
    @get:StringRes
    val profileFriendButtonFriendText: Int
    /**
     * Both pending states default to the same R.string.friend_state_pending, so they read alike
     * unless one of them is overridden.
     */
    @get:StringRes
    val profileFriendButtonPendingWaitingOnMeText: Int
    @get:StringRes
    val profileFriendButtonPendingWaitingOnThemText: Int
    @get:StringRes
    val profileFriendButtonUnfriendedText: Int

    /**
     * Border colors per friend state: Friended defaults to primaryButton, both pending states to
     * pendingOrange, and Unfriended to secondaryButton.
     */
    val profileFriendButtonBorderColorFriendStateFriended: Color
    val profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color
    val profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color
    val profileFriendButtonBorderColorFriendStateUnfriended: Color
    /**
     * The pending fill colors default to the matching pending border argument, not to
     * pendingOrange directly, so passing a new pending border color recolors the fill as well;
     * Friended and Unfriended fills read the generic template and do not follow their borders.
     */
    val profileFriendButtonColorFriendStateFriended: Color
    val profileFriendButtonColorFriendStatePendingWaitingOnMe: Color
    val profileFriendButtonColorFriendStatePendingWaitingOnThem: Color
    val profileFriendButtonColorFriendStateUnfriended: Color
    /**
     * Both default to inverseText; the unfriended text color is a separate value, so that state
     * can be colored on its own.
     */
    val profileFriendButtonUnfriendedTextColor: Color
    val profileFriendButtonDefaultTextColor: Color
    /**
     * Defaults to profileFollowButtonShape, the resolved follow shape, whether passed or
     * defaulted.
     */
    val profileFriendButtonShape: Shape
    /**
     * Built by copying the follow style with fontSize set to the friend text size. For example, a
     * follow style passed at 14.sp with no sizes passed gives a friend style at 10.sp, because the
     * copy overwrites fontSize.
     */
    val profileFriendButtonTextStyle: TextStyle
    /**
     * Accept and reject texts default to R.string.accept_friend_request and
     * R.string.reject_friend_request, with the generic text color rather than the inverseText used
     * by the other friend button text colors.
     */
    @get:StringRes
    val profileFriendButtonAcceptFriendRequestText: Int
    val profileFriendButtonAcceptFriendRequestTextColor: Color
    @get:StringRes
    val profileFriendButtonRejectFriendRequestText: Int
    val profileFriendButtonRejectFriendRequestTextColor: Color

    /**
     * Overflow button defaults: transparent container, content in the generic text color,
     * R.drawable.icn_more_actions, and the follow button shape.
     */
    val profileOverflowButtonContainerColor: Color
    val profileOverflowButtonContentColor: Color
    @get:DrawableRes
    val profileOverflowIcon: Int
    val profileOverflowButtonShape: Shape

    /**
     * Message button defaults: secondaryButton container and inverseText content, the same pair
     * the IAmNotAFollower follow button uses, with R.drawable.icn_profile_chat and the follow
     * shape.
     */
    val profileMessageButtonContainerColor: Color
    val profileMessageButtonContentColor: Color
    @get:DrawableRes
    val profileMessageIcon: Int
    val profileMessageButtonShape: Shape
    /**
     * Defaults to 25.dp, separate from profileIconSize.
     */
    val profileMessageIconSize: Dp


    /**
     * Holds the factory, so code outside this module calls ProfileTemplate.generate and does not
     * need ProfileTemplateImpl, which is internal.
     */
    companion object {
        /**
         * Kotlin evaluates these defaults in order at each call, so a default may read any
         * argument declared above it but not one below; keep that order when adding a parameter
         * derived from another. The function is composable because many defaults read
         * LocalThemeTemplateInternal.current and MaterialTheme, which need composition. Each call
         * builds a new ProfileTemplateImpl, and nothing here caches it across recompositions.
         */
        @Composable
        @Suppress("ComposableNaming")
        fun generate(
            profileSurfaceColor: Color = Color.Transparent,
            profileUserStatsContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            profileUserStatsContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            profileUserStatsBorderColor: Color = Color.Transparent,
            profileUserStatsValueColor: Color = Color.Unspecified,
            profileUserStatsNameColor: Color = Color.Unspecified,
            profilePhotoViewBGColor: Color = Color.Transparent,
            profileUserStatsShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericSurfaceShape,
            @DrawableRes profileEditProfileIcon: Int = defaultEditImage,
            @DrawableRes profileHeyYepChatIcon: Int = defaultHeyYepImage,
            profileIconSize: Dp = 90.dp,
            profileUserNameColor: Color = userNameTextColor,
            profileUserHandleColor: Color = userHandleTextColor,
            profileUserImageShape: Shape = MaterialTheme.shapes.small,
            profileFollowUserButtonSize: Dp = 22.dp,
            profileFollowUserButtonMinimumWidthSize: Dp = 100.dp,
            profileFollowUserButtonTextSize: TextUnit = 10.sp,
            profileFollowButtonIAmAFollowerBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            profileFollowButtonIAmAFollowerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            profileFollowButtonIAmAFollowerTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            profileFollowButtonIAmNotAFollowerBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            profileFollowButtonIAmNotAFollowerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            profileFollowButtonIAmNotAFollowerTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            profileFollowButtonShape: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            @StringRes profileFollowButtonIAmAFollowerText: Int = R.string.following,
            @StringRes profileFollowButtonIAmNotAFollowerText: Int = R.string.add_follow,
            profileFollowButtonTextStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = profileFollowUserButtonTextSize),
            profileFriendButtonMinimumWidthSize: Dp = profileFollowUserButtonMinimumWidthSize,
            profileFriendButtonTextSize: TextUnit = profileFollowUserButtonTextSize,
            @StringRes profileFriendButtonIAmAFriendText: Int = R.string.chat,
            @StringRes profileFriendButtonFriendText: Int = R.string.friend_state_friended,
            @StringRes profileFriendButtonPendingWaitingOnMeText: Int = R.string.friend_state_pending,
            @StringRes profileFriendButtonPendingWaitingOnThemText: Int = R.string.friend_state_pending,
            @StringRes profileFriendButtonUnfriendedText: Int = R.string.friend_state_unfriended,
            profileFriendButtonBorderColorFriendStateFriended: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            profileFriendButtonBorderColorFriendStatePendingWaitingOnMe: Color = pendingOrange,
            profileFriendButtonBorderColorFriendStatePendingWaitingOnThem: Color = pendingOrange,
            profileFriendButtonBorderColorFriendStateUnfriended: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            profileFriendButtonColorFriendStateFriended: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            profileFriendButtonColorFriendStatePendingWaitingOnMe: Color = profileFriendButtonBorderColorFriendStatePendingWaitingOnMe,
            profileFriendButtonColorFriendStatePendingWaitingOnThem: Color = profileFriendButtonBorderColorFriendStatePendingWaitingOnThem,
            profileFriendButtonColorFriendStateUnfriended: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            profileFriendButtonUnfriendedTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            profileFriendButtonDefaultTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            profileFriendButtonShape: Shape = profileFollowButtonShape,
            profileFriendButtonTextStyle: TextStyle = profileFollowButtonTextStyle.copy(fontSize = profileFriendButtonTextSize),
            @StringRes profileFriendButtonAcceptFriendRequestText: Int = R.string.accept_friend_request,
            profileFriendButtonAcceptFriendRequestTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            @StringRes profileFriendButtonRejectFriendRequestText: Int = R.string.reject_friend_request,
            profileFriendButtonRejectFriendRequestTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            profileOverflowButtonContainerColor: Color = Color.Transparent,
            profileOverflowButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            @DrawableRes profileOverflowIcon: Int = R.drawable.icn_more_actions,
            profileOverflowButtonShape: Shape = profileFollowButtonShape,
            profileMessageButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            profileMessageButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            @DrawableRes profileMessageIcon: Int = R.drawable.icn_profile_chat,
            profileMessageButtonShape: Shape = profileFollowButtonShape,
            profileMessageIconSize: Dp = 25.dp
        ): ProfileTemplate = ProfileTemplateImpl(
            profileSurfaceColor = profileSurfaceColor,
            profileUserStatsSurfaceColor = profileUserStatsContainerColor,
            profileUserStatsContentColor = profileUserStatsContentColor,
            profileUserStatsBorderColor = profileUserStatsBorderColor,
            profileUserStatsValueColor = profileUserStatsValueColor,
            profileUserStatsNameColor = profileUserStatsNameColor,
            profilePhotoViewBGColor = profilePhotoViewBGColor,
            profileUserStatsShape = profileUserStatsShape,
            profileEditProfileIcon = profileEditProfileIcon,
            profileHeyYepChatIcon = profileHeyYepChatIcon,
            profileIconSize = profileIconSize,
            profileUserNameColor = profileUserNameColor,
            profileUserHandleColor = profileUserHandleColor,
            profileUserImageShape = profileUserImageShape,
            profileFollowUserButtonSize = profileFollowUserButtonSize,
            profileFollowUserButtonMinimumWidthSize = profileFollowUserButtonMinimumWidthSize,
            profileFollowUserButtonTextSize = profileFollowUserButtonTextSize,
            profileFollowButtonIAmAFollowerBorderColor = profileFollowButtonIAmAFollowerBorderColor,
            profileFollowButtonIAmNotAFollowerBorderColor = profileFollowButtonIAmNotAFollowerBorderColor,
            profileFollowButtonIAmAFollowerColor = profileFollowButtonIAmAFollowerColor,
            profileFollowButtonIAmNotAFollowerColor = profileFollowButtonIAmNotAFollowerColor,
            profileFollowButtonIAmAFollowerTextColor = profileFollowButtonIAmAFollowerTextColor,
            profileFollowButtonIAmNotAFollowerTextColor = profileFollowButtonIAmNotAFollowerTextColor,
            profileFollowButtonShape = profileFollowButtonShape,
            profileFollowButtonIAmAFollowerText = profileFollowButtonIAmAFollowerText,
            profileFollowButtonIAmNotAFollowerText = profileFollowButtonIAmNotAFollowerText,
            profileFollowButtonTextStyle = profileFollowButtonTextStyle,
            profileFriendButtonMinimumWidthSize = profileFriendButtonMinimumWidthSize,
            profileFriendButtonTextSize = profileFriendButtonTextSize,
            profileFriendButtonIAmAFriendText = profileFriendButtonIAmAFriendText,
            profileFriendButtonFriendText = profileFriendButtonFriendText,
            profileFriendButtonPendingWaitingOnMeText = profileFriendButtonPendingWaitingOnMeText,
            profileFriendButtonPendingWaitingOnThemText = profileFriendButtonPendingWaitingOnThemText,
            profileFriendButtonUnfriendedText = profileFriendButtonUnfriendedText,
            profileFriendButtonBorderColorFriendStateFriended = profileFriendButtonBorderColorFriendStateFriended,
            profileFriendButtonBorderColorFriendStatePendingWaitingOnMe = profileFriendButtonBorderColorFriendStatePendingWaitingOnMe,
            profileFriendButtonBorderColorFriendStatePendingWaitingOnThem = profileFriendButtonBorderColorFriendStatePendingWaitingOnThem,
            profileFriendButtonBorderColorFriendStateUnfriended = profileFriendButtonBorderColorFriendStateUnfriended,
            profileFriendButtonColorFriendStateFriended = profileFriendButtonColorFriendStateFriended,
            profileFriendButtonColorFriendStatePendingWaitingOnMe = profileFriendButtonColorFriendStatePendingWaitingOnMe,
            profileFriendButtonColorFriendStatePendingWaitingOnThem = profileFriendButtonColorFriendStatePendingWaitingOnThem,
            profileFriendButtonColorFriendStateUnfriended = profileFriendButtonColorFriendStateUnfriended,
            profileFriendButtonUnfriendedTextColor = profileFriendButtonUnfriendedTextColor,
            profileFriendButtonDefaultTextColor = profileFriendButtonDefaultTextColor,
            profileFriendButtonShape = profileFriendButtonShape,
            profileFriendButtonTextStyle = profileFriendButtonTextStyle,
            profileFriendButtonAcceptFriendRequestText = profileFriendButtonAcceptFriendRequestText,
            profileFriendButtonAcceptFriendRequestTextColor = profileFriendButtonAcceptFriendRequestTextColor,
            profileFriendButtonRejectFriendRequestText = profileFriendButtonRejectFriendRequestText,
            profileFriendButtonRejectFriendRequestTextColor = profileFriendButtonRejectFriendRequestTextColor,
            profileOverflowButtonContainerColor = profileOverflowButtonContainerColor,
            profileOverflowButtonContentColor = profileOverflowButtonContentColor,
            profileOverflowIcon = profileOverflowIcon,
            profileOverflowButtonShape = profileOverflowButtonShape,
            profileMessageButtonContainerColor = profileMessageButtonContainerColor,
            profileMessageButtonContentColor = profileMessageButtonContentColor,
            profileMessageIcon = profileMessageIcon,
            profileMessageButtonShape = profileMessageButtonShape,
            profileMessageIconSize = profileMessageIconSize,
        )
    }
}
