/*
 * Turns a leaderboard id into a navigation to the leaderboard list route, sending it through the
 * shared navigateTo helper with the NavController supplied at construction.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToLeaderboardList

class DefaultNavigateToLeaderboardList(
    val navController: NavController
) : INavigateToLeaderboardList {
    override val toLeaderboardList: (Long) -> Unit = { leaderboardId ->
        navigateTo(navController, Screen.LeaderboardList.createRoute(leaderboardId))
    }
}
