/*
 * Builds the Home tab's BottomNavItem from its "home" route, title, view analytic and theme
 * values. Because it reads LocalThemeTemplate.current during composition, the result follows
 * whichever template the caller provides.
 */
package com.altazo.app.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * # HomeBottomNavItem
 * Defines the Home tab in the bottom navigation bar.
 * Icons (selected/unselected states) are sourced from [LocalThemeTemplate].
 */
@Composable
fun HomeBottomNavItem(): BottomNavItem {
    // The content colors come from shared template fields, unlike the Home-specific icons, so they
    // match the other tabs.
    return BottomNavItem(
        route = "home",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconPressed,
        unselectedIcon = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconUnpressed,
        title = R.string.home,
        analytic = Analytic.ANALYTIC_VIEWED_HOME,
        selectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    )
}
