/*
 * Maps leaderboard and leaderboards links, matched as an entire regex with an optional trailing s,
 * to the leaderboard list for the current account. Both methods ignore the URL and build the same
 * target from AccountHelp.accountIdSafe(), once as a deep link and once as a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.help.AccountHelp
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class LeaderboardsDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "leaderboard(?:s)?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        return Screen.LeaderboardList.createDeepLink(AccountHelp.accountIdSafe())
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        return Screen.LeaderboardList.createRoute(AccountHelp.accountIdSafe())
    }
}
