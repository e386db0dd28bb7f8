/*
 * Leaderboard parameters: a user, an ad type and mission id, a rank type and a sort field.
 */
package com.altazo.views.utility.navigation

interface ILeaderboardParameters {
    val userId: Long
    val adType: String
    val adMissionId: Long
    val rankType: String
    val sortField: String
}
