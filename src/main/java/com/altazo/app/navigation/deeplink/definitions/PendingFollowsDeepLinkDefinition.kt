/*
 * Recognises "/pendingFollows/" followed by digits and an optional slash. generateDeeplink returns
 * null without logging anything.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class PendingFollowsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/pendingFollows/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? = null
}
