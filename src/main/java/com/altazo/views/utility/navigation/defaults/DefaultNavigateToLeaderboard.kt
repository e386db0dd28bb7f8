package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.ILeaderboardParameters
import com.altazo.views.utility.navigation.INavigateToLeaderboard

/**
 * Default implementation for navigation to leaderboard.
 * Uses the Leaderboard screen for navigation.
 *
 * @param navController The NavController for navigation
 */
class DefaultNavigateToLeaderboard(
    val navController: NavController,
) : INavigateToLeaderboard {
    /**
     * Navigates to the leaderboard screen with the specified parameters.
     *
     * @param parameters The parameters required for leaderboard display
     */
    override val toLeaderboard: (ILeaderboardParameters) -> Unit = {
        navController.navigateTo(
            Screen.Leaderboard.createRoute(
                it.rankType,
                it.sortField,
                it.adMissionId,
                it.adType,
                it.userId
            )
        )
    }
}
