/*
 * Treats the exact path "tags" as a known deep link with no target: generating one logs a warning
 * and yields null.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.sdk.helpers.LogCat
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class TagsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "tags"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        LogCat.w(TAG, "Tags deep link not yet supported")
        return null
    }
}
