/*
 * Singleton producing a leaderboard template whose podium image sizes shrink by rank: 100 for
 * first place, 50 for second and 30 for third.
 */
package com.altazo.app

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.leaderboard.LeaderboardTemplate

object LeaderboardTemplateFactory : @Composable () -> LeaderboardTemplate {
    @Composable
    override fun invoke(): LeaderboardTemplate =
        LeaderboardTemplate.generate(
            firstPlaceImageSize = 100,
            secondPlaceImageSize = 50,
            thirdPlaceImageSize = 30,
        )
}
