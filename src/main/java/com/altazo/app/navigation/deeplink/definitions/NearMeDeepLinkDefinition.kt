/*
 * Treats the exact path "near_me" as a known deep link that leads nowhere.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class NearMeDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "near_me"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        // Logs a warning through the base class TAG and returns null for every matching URL.
        LogCat.w(TAG, "Near Me deep link not yet supported")
        return null
    }
}
