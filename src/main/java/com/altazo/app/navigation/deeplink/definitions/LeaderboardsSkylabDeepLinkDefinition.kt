/*
 * Sends path-style leaderboard links to the same leaderboard list as the plain leaderboards
 * definition, for the account from AccountHelp.accountIdSafe(). It registers with MatchType.Regex
 * rather than RegexEntire. Its pattern is anchored with ^, needs a leading slash and allows an
 * optional s and trailing slash. Both methods ignore the URL.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

/**
 * Deep link for Skylab paths
 */
class LeaderboardsSkylabDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.Regex, "^/leaderboard(?:s)?/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        return Screen.LeaderboardList.createDeepLink(AccountHelp.accountIdSafe())
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        return Screen.LeaderboardList.createRoute(AccountHelp.accountIdSafe())
    }
}
