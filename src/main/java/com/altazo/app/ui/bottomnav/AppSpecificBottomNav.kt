/*
 * Builds the descriptors for the bottom navigation tabs. Each descriptor pairs a route string, a
 * selected and an unselected icon, a title resource and an analytic event. Every function is
 * @Composable because it reads LocalThemeTemplate.current, so it must run inside composition and
 * uses whatever theme template the nearest provider supplies. Some tabs take their icons from that
 * template and others use fixed drawables. All tabs except feed take their content colors from the
 * template.
 */
package com.altazo.app.ui.bottomnav

import androidx.compose.runtime.Composable

import com.altazo.app.R
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.main.BottomNavItem

@Composable
fun HomeBottomNavItem() : BottomNavItem {
    // Both icons and both colors come from bottomNavTemplate, so a theme change restyles this
    // whole tab. selectedIcon receives the pressed icon and iconPressedFeedPicture receives the
    // unpressed one.
    return BottomNavItem(
        route = "home",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconPressed,
        iconPressedFeedPicture = LocalThemeTemplate.current.bottomNavTemplate().homeBottomNavIconUnpressed,
        navTitle = R.string.home,
        analyticString = Analytic.ANALYTIC_VIEWED_HOME,
        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor
    )
}

@Composable
fun FeedBottomNavItem() : BottomNavItem {
    // Only this tab passes null for both colors, so it carries no content colors of its own. Its
    // icons still come from the template.
    return BottomNavItem(
        route = "feed",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().feedBottomNavIconPressed,
        iconPressedFeedPicture = LocalThemeTemplate.current.bottomNavTemplate().feedBottomNavIconUnpressed,
        navTitle = R.string.feed,
        analyticString = Analytic.ANALYTIC_VIEWED_FEED,
        selectedContentColor = null,
        unselectedContentColor = null
    )
}

@Composable
fun ScheduleBottomNavItem() : BottomNavItem {
    // The icons are fixed drawables, so a theme cannot swap them. Only the colors follow the
    // template.
    return BottomNavItem(
        route = "schedule",
        selectedIcon = R.drawable.icn_schedule_tab_bar_pressed,
        iconPressedFeedPicture = R.drawable.icn_schedule_tab_bar,
        navTitle = R.string.schedule,
        analyticString = Analytic.ANALYTIC_VIEWED_SCHEDULE,
        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor
    )
}

@Composable
fun MoreBottomNavItem() : BottomNavItem {
    // Uses the same fully themed pattern as the home tab.
    return BottomNavItem(
        route = "more",
        selectedIcon = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconPressed,
        iconPressedFeedPicture = LocalThemeTemplate.current.bottomNavTemplate().moreBottomNavIconUnpressed,
        navTitle = R.string.more,
        analyticString = Analytic.ANALYTIC_VIEWED_MORE,
        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor
    )
}

@Composable
fun ScoresBottomNavItem() : BottomNavItem {
    // The same drawable fills both icon slots, so selecting this tab does not change its icon.
    return BottomNavItem(
        route = "scores_home",
        selectedIcon = R.drawable.icn_scores_accounts_more_menu,
        iconPressedFeedPicture = R.drawable.icn_scores_accounts_more_menu,
        navTitle = R.string.scores,
        analyticString = Analytic.ANALYTIC_VIEWED_SCORE,
        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor
    )
}

@Composable
fun TeamsBottomNavItem() : BottomNavItem {
    // Like scores, both icon slots share one drawable, and only the colors come from the template.
    return BottomNavItem(
        route = "teams",
        selectedIcon = R.drawable.icn_teams_more_menu,
        iconPressedFeedPicture = R.drawable.icn_teams_more_menu,
        navTitle = R.string.teams,
        analyticString = Analytic.ANALYTIC_VIEWED_TEAM,
        selectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavSelectedContentColor,
        unselectedContentColor = LocalThemeTemplate.current.bottomNavTemplate().bottomNavUnselectedContentColor
    )
}
