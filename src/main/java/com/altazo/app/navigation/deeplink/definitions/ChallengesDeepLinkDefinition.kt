/*
 * Registers the plain text "challenges" with the Full match type instead of a regex, and answers
 * it with only a warning and null.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChallengesDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.Full,
    "challenges"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        // Null here means no link is generated for the "challenges" entry.
        LogCat.w(TAG, "Challenges deep link not yet supported")
        return null
    }
}
