/*
 * Recognises "/tournamentCategory/" with digits, optionally followed by more path.
 * generateDeeplink only logs a warning and returns null.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class TournamentCategoryDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/tournamentCategory/\\d+(?:/.+)?/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        LogCat.w(TAG, "Tournament Posts {id} deep link not yet supported")
        return null
    }
}
