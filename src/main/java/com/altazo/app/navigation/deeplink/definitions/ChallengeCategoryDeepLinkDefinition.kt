/*
 * Claims challenge category paths such as "/challengeCategory/12" or
 * "/challengeCategory/12/outdoor/", but only logs a warning and returns null for them.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class ChallengeCategoryDeepLinkDefinition: BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/challengeCategory/\\d+(?:/.+)?/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ): String? {
        LogCat.w(TAG, "Challenge Category {id} deep link not yet supported")
        return null
    }
}
