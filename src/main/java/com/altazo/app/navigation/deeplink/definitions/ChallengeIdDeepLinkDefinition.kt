/*
 * Claims single challenge paths such as "/challenge/15" or "/challenge/15/", but resolves none of
 * them and only logs a warning.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChallengeIdDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/challenge/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        LogCat.w(TAG, "Challenge {id} deep link not yet supported")
        // Null means no converted link is produced for any URL this pattern matches.
        return null
    }
}
