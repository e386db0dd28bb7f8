/*
 * Claims any URL that starts with "/tournaments/". Links such as "/tournaments/5/post/9" therefore
 * also satisfy TournamentPostDeepLinkDefinition's stricter pattern.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class TournamentIdDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.StartsWith,
    definition = "/tournaments/"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        LogCat.w(TAG, "Tournaments {id} deep link not yet supported")
        return null
    }
}
