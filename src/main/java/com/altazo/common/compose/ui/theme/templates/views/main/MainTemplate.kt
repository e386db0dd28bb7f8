/*
 * Gathers the main screen's colors, dark and light background images, system bar colors, icon
 * style and bottom navigation setup into one immutable template. A composable factory builds it.
 * Its defaults come from the current theme template's generic colors, from drawable resources and
 * from the system dark-theme setting. The default bottom navigation list depends on whether the
 * code runs in inspection mode. The factory also accepts initialTabIndex, which overrides
 * initialSelectedNavItemIndex when it is not null.
 */
package com.altazo.common.compose.ui.theme.templates.views.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.view.main.BottomNavItem

@Immutable
interface MainTemplate {
    val mainBackgroundColor: Color
    val mainGenericContentColor: Color
    /**
     * The template stores both drawable ids, one for dark and one for light; nothing here chooses
     * between them.
     */
    @get:DrawableRes
    val mainFullScreenImageBackgroundDark: Int
    @get:DrawableRes
    val mainFullScreenImageBackgroundLight: Int
    val mainFullScreenImageBackgroundStatusBarColor: Color
    val mainFullScreenImageBackgroundNavigationBarColor: Color
    /**
     * Defaults to the inverse of isSystemInDarkTheme(), so it is true in light mode and false in
     * dark mode.
     */
    val useDarkIcons: Boolean
    val bottomNavItems: List<BottomNavItem>
    /**
     * This is a position in bottomNavItems; with the default list, 0 selects BrowseHome and 3
     * selects More.
     */
    val initialSelectedNavItemIndex: Int

    companion object {
        /**
         * This is composable because its defaults read CompositionLocals and
         * isSystemInDarkTheme(). Each call builds a new object.
         */
        @Composable
        fun generate(
            mainBackgroundColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            mainGenericContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            @DrawableRes mainFullScreenImageBackgroundDark: Int = R.drawable.background,
            @DrawableRes mainFullScreenImageBackgroundLight: Int = R.drawable.background_light,
            mainFullScreenImageBackgroundStatusBarColor: Color = Color.Transparent,
            mainFullScreenImageBackgroundNavigationBarColor: Color = mainFullScreenImageBackgroundStatusBarColor,
            useDarkIcons: Boolean = !isSystemInDarkTheme(),
            bottomNavItems: List<BottomNavItem> = if (!LocalInspectionMode.current) {
                // The order of this list fixes the indices used by initialSelectedNavItemIndex.
                listOf(
                    BottomNavItem.BrowseHome,
                    BottomNavItem.Chat,
                    BottomNavItem.Profile,
                    BottomNavItem.More
                )
            } else {
                // LocalInspectionMode is true when the code is rendered in a tool preview, so
                // there the default is no navigation items.
                emptyList()
            },
            initialSelectedNavItemIndex: Int = 0,
            // Callers also give these members under other names; a value given here wins.
            initialTabIndex: Int? = null,
        ) = object : MainTemplate {
            override val mainBackgroundColor = mainBackgroundColor
            override val mainGenericContentColor = mainGenericContentColor
            override val mainFullScreenImageBackgroundDark = mainFullScreenImageBackgroundDark
            override val mainFullScreenImageBackgroundLight = mainFullScreenImageBackgroundLight
            override val mainFullScreenImageBackgroundStatusBarColor = mainFullScreenImageBackgroundStatusBarColor
            // The navigation bar color defaults to the status bar color parameter, so passing only
            // a status bar color sets both bars.
            override val mainFullScreenImageBackgroundNavigationBarColor = mainFullScreenImageBackgroundNavigationBarColor
            override val useDarkIcons = useDarkIcons
            override val bottomNavItems = bottomNavItems
            // For example, initialTabIndex = 2 with initialSelectedNavItemIndex = 0 gives 2;
            // leaving initialTabIndex null gives 0.
            override val initialSelectedNavItemIndex = initialTabIndex ?: initialSelectedNavItemIndex
        }
    }
}
