/*
 * Defines the styling contract for a bottom navigation bar: container and item colours, icon size,
 * a pressed and an unpressed drawable resource id per tab, and the look of the badge drawn on a
 * tab. The companion's generate builds an anonymous implementation that copies each parameter into
 * a property. Many parameter defaults read the current theme template through a composition local,
 * so generate must run inside composition. A set of nullable parameters with older names take
 * precedence over their matching named parameters through the elvis operator. The dot size and
 * colour are not parameters, so generated objects always keep the interface's default getters.
 */
package com.altazo.common.compose.ui.theme.templates.navbar

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.theme.homeSelectedColor
import com.altazo.common.compose.ui.theme.homeUnselectedColor
import com.altazo.common.compose.ui.utility.providers.localThemeTemplateInternal

import kotlin.math.roundToInt

/**
 * Implementations supply plain values; only navbarDotSize and dotColor have default getters.
 */
interface BottomNavTemplate {
    val bottomNavBarContainerColor: Color
    val navbarIconSize: Dp

    val defaultSelectedItemColor: Color
    val defaultUnselectedItemColor: Color
    /**
     * Nullable so that a template may leave the content colour unset; generate fills both from the
     * theme's primaryButton and text colours unless the caller passes null.
     */
    val bottomNavSelectedContentColor: Color?
    val bottomNavUnselectedContentColor: Color?

    val homeBottomNavIconPressed: Int
    /**
     * Values are drawable resource ids; for several tabs generate defaults both states to the same
     * drawable, so pressed and unpressed look alike unless a caller passes distinct ids.
     */
    val homeBottomNavIconUnpressed: Int

    val feedBottomNavIconPressed: Int
    val feedBottomNavIconUnpressed: Int

    val browseBottomNavIconPressed: Int
    val browseBottomNavIconUnpressed: Int

    val leaderboardBottomNavIconPressed: Int
    val leaderboardBottomNavIconUnpressed: Int


    val moreBottomNavIconPressed: Int
    val moreBottomNavIconUnpressed: Int

    val profileBottomNavIconPressed: Int
    val profileBottomNavIconUnpressed: Int

    val groupsBottomNavIconPressed: Int
    val groupsBottomNavIconUnpressed: Int

    val createHubButtonBottomNavIcon : Int
    /**
     * Both of these default to the same drawable in generate.
     */
    val centerButtonBottomNavIcon : Int

    /** The size and colour of the dot shown on a tab that has something new. */
    val navbarDotSize: Dp
        get() = 6.dp
    /**
     * Not overridden by generate, so every generated template uses 6.dp and red here.
     */
    val dotColor: Color
        get() = Color.Red

    val badgeIconAlignment: Alignment
    /**
     * A lambda with a Density receiver, so an implementation can convert dp to pixels when it is
     * evaluated; generate's default does not use the receiver.
     */
    val badgeIntOffset: Density.() -> IntOffset
    val badgeContainerShape: Shape
    val badgeContainerColor: Color
    val badgeFontSize: TextUnit
    val badgeTextColor: Color

    companion object {
        /**
         * Composable because the defaults read localThemeTemplateInternal.current and call
         * remember; calling it outside composition will not compile.
         */
        @Composable
        fun generate(
            bottomNavBarContainerColor: Color = localThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            navbarIconSize: Dp = 22.dp,

            defaultSelectedItemColor : Color = homeSelectedColor,
            defaultUnselectedItemColor: Color = homeUnselectedColor,

            bottomNavSelectedContentColor: Color? = localThemeTemplateInternal.current.genericsTemplate().primaryButton,
            bottomNavUnselectedContentColor: Color? = localThemeTemplateInternal.current.genericsTemplate().text,

            homeBottomNavIconPressed: Int = R.drawable.btn_home,
            homeBottomNavIconUnpressed: Int = R.drawable.btn_home,

            feedBottomNavIconPressed : Int = R.drawable.btn_activity_feed,
            feedBottomNavIconUnpressed: Int = R.drawable.btn_activity_feed,

            browseBottomNavIconPressed : Int = R.drawable.btn_home,
            browseBottomNavIconUnpressed : Int = R.drawable.btn_home,
            leaderboardBottomNavIconPressed: Int = R.drawable.icn_leaderboard_on,
            leaderboardBottomNavIconUnpressed: Int= R.drawable.icn_leaderboard_off,

            moreBottomNavIconPressed: Int = R.drawable.btn_more_menu,
            moreBottomNavIconUnpressed: Int = R.drawable.btn_more_menu,

            profileBottomNavIconPressed: Int = R.drawable.icn_profile_tab_bar,
            profileBottomNavIconUnpressed: Int = R.drawable.icn_profile_tab_bar,

            groupsBottomNavIconPressed: Int = R.drawable.btn_groups,
            groupsBottomNavIconUnpressed: Int = R.drawable.btn_groups,

            createHubButtonBottomNavIcon: Int = R.drawable.btn_buy_currency,
            centerButtonBottomNavIcon: Int = R.drawable.btn_buy_currency,

            badgeIconAlignment: Alignment = Alignment.TopEnd,
            // Offset is taken from the raw dp values, independent of the density
            badgeIntOffset: Density.() -> IntOffset = remember {
                {
                    // The dp values are converted to Int directly, with no density conversion:
                    // 6.dp.value is 6f, giving IntOffset(6, -5) in pixels on every screen. On a
                    // density 3 screen this is 6 px, not 18. remember keeps one lambda instance
                    // across recompositions when the caller passes none.
                    IntOffset(6.dp.value.roundToInt(), -(5.dp.value.roundToInt()))
                }
            },
            badgeContainerColor: Color = Color.Red,
            badgeContainerShape: Shape = CircleShape,
            badgeTextColor: Color = Color.White,
            badgeFontSize: TextUnit = 8.sp,
            // Callers also give these members under other names; a value given here wins.
            background: Color? = null,
            selectedTextColor: Color? = null,
            unSelectedTextColor: Color? = null,
            selectedHomeIcon: Int? = null,
            unSelectedHomeIcon: Int? = null,
            selectedFeedIcon: Int? = null,
            unSelectedFeedIcon: Int? = null,
            selectedMenuIcon: Int? = null,
            unSelectedMenuIcon: Int? = null,
        ) : BottomNavTemplate = object : BottomNavTemplate {
            // Example: with background = Color.Black and bottomNavBarContainerColor = Color.White
            // the bar is black; the named parameter is used only when background is null.
            override val bottomNavBarContainerColor: Color = background ?: bottomNavBarContainerColor
            override val navbarIconSize: Dp = navbarIconSize

            override val defaultSelectedItemColor: Color = defaultSelectedItemColor
            override val defaultUnselectedItemColor: Color = defaultUnselectedItemColor
            // If both the override and the named colour are null, the property stays null.
            override val bottomNavSelectedContentColor: Color? = selectedTextColor ?: bottomNavSelectedContentColor
            override val bottomNavUnselectedContentColor: Color? = unSelectedTextColor ?: bottomNavUnselectedContentColor

            // Only the home, feed and more tabs have older-name overrides; browse, leaderboard,
            // profile and groups take their named parameters directly.
            override val homeBottomNavIconPressed: Int = selectedHomeIcon ?: homeBottomNavIconPressed
            override val homeBottomNavIconUnpressed: Int = unSelectedHomeIcon ?: homeBottomNavIconUnpressed

            override val feedBottomNavIconPressed: Int = selectedFeedIcon ?: feedBottomNavIconPressed
            override val feedBottomNavIconUnpressed: Int = unSelectedFeedIcon ?: feedBottomNavIconUnpressed

            override val browseBottomNavIconPressed: Int = browseBottomNavIconPressed
            override val browseBottomNavIconUnpressed: Int = browseBottomNavIconUnpressed

            override val leaderboardBottomNavIconPressed: Int = leaderboardBottomNavIconPressed
            override val leaderboardBottomNavIconUnpressed: Int = leaderboardBottomNavIconUnpressed


            // The selectedMenuIcon and unSelectedMenuIcon overrides feed the more tab's icons.
            override val moreBottomNavIconPressed: Int = selectedMenuIcon ?: moreBottomNavIconPressed
            override val moreBottomNavIconUnpressed: Int = unSelectedMenuIcon ?: moreBottomNavIconUnpressed


            override val profileBottomNavIconPressed: Int = profileBottomNavIconPressed
            override val profileBottomNavIconUnpressed: Int = profileBottomNavIconUnpressed

            override val groupsBottomNavIconPressed: Int = groupsBottomNavIconPressed
            override val groupsBottomNavIconUnpressed: Int = groupsBottomNavIconUnpressed


            override val createHubButtonBottomNavIcon: Int = createHubButtonBottomNavIcon
            override val centerButtonBottomNavIcon: Int = centerButtonBottomNavIcon


            override val badgeIconAlignment: Alignment = badgeIconAlignment

            // Stored unevaluated; the offset is computed each time a caller invokes it with a
            // Density.
            override val badgeIntOffset: Density.() -> IntOffset = badgeIntOffset
            override val badgeContainerShape: Shape = badgeContainerShape
            override val badgeContainerColor: Color = badgeContainerColor
            override val badgeFontSize: TextUnit = badgeFontSize
            override val badgeTextColor: Color = badgeTextColor
        }
    }
}
