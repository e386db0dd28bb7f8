/*
 * Claims direct challenge post paths such as "/challengePost/88" or "/challengePost/88/", but only
 * logs a warning and gives null.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChallengePostDirectDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/challengePost/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        // The URL is never parsed, so any id it carries goes unused.
        LogCat.w(TAG, "Challenge Posts {id} deep link not yet supported")
        return null
    }
}
