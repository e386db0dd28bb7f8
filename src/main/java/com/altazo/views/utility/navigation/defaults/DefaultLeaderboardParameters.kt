/*
 * Plain holder that carries leaderboard navigation arguments by implementing
 * ILeaderboardParameters with constructor properties; none has a default, so callers must supply
 * every value.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ILeaderboardParameters

class DefaultLeaderboardParameters(
    override val rankType: String,
    override val sortField: String,
    override val adMissionId: Long,
    override val adType: String,
    override val userId: Long,
) : ILeaderboardParameters
