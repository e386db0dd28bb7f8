/*
 * Exposes a callback that opens a leaderboard from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToLeaderboard {
    val toLeaderboard: (ILeaderboardParameters) -> Unit
}
