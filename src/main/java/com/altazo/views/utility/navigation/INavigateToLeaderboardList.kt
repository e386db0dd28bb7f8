/*
 * A callback that opens a leaderboard list, given a single Long argument.
 */
package com.altazo.views.utility.navigation

interface INavigateToLeaderboardList {
    val toLeaderboardList: (Long) -> Unit
}
