/*
 * Builds the More tab's BottomNavItem from its "more" route, title, view analytic and theme
 * values. Every value is read from LocalThemeTemplate.current while composing, so it follows the
 * template provided there.
 */
package com.altazo.app.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * # MoreBottomNavItem
 * Defines the More tab in the bottom navigation bar.
 * Icons (selected/unselected states) are sourced from [LocalThemeTemplate].
 */
@Composable
fun MoreBottomNavItem(): BottomNavItem {
    // The icons are More-specific, while both content colors are the shared template fields,
    // keeping this tab's tint consistent with Home and Groups.
    return BottomNavItem(
        route = "more",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconPressed,
        unselectedIcon = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconUnpressed,
        title = R.string.more,
        analytic = Analytic.ANALYTIC_VIEWED_MORE,
        selectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    )
}
