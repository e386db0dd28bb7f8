package com.altazo.app.navigation.bottomnavbar

import androidx.compose.runtime.Composable
import com.altazo.common.compose.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

/**
 * # GroupBottomNavItem
 *
 * Defines the Groups tab in the bottom navigation.
 * Uses the group icons from [LocalThemeTemplate] to indicate selected/unselected state.
 *
 * The item navigates to the `"group"` route.
 *
 * @see HomeBottomNavItem
 */
@Composable
fun GroupBottomNavItem(): BottomNavItem =
    BottomNavItem(
        route = "group",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().groupsBottomNavIconPressed,
        unselectedIcon = LocalThemeTemplate.current.bottomNavTemplate().groupsBottomNavIconUnpressed,
        title = R.string.group_home,
        analytic = Analytic.ANALYTIC_VIEWED_GROUPS,
        selectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor,
    )
