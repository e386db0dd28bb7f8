/*
 * Claims full matches of "search" but produces no deep link for them.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class UniversalSearchDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.Full,
    "search"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        // Every call logs this warning under TAG and then returns null, so no screen is opened.
        LogCat.w(TAG, "Universal Search deep link not yet supported")
        return null
    }
}
