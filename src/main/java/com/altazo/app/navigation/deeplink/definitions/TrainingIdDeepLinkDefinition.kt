/*
 * Turns a URL of the form /levels/<n>/tiers/<n>, with an optional trailing slash, into the
 * training detail screen. Both overrides split the URL into a list of Longs and use its second
 * element, so /levels/4/tiers/9 would yield 9 if both numbers are kept in order.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class TrainingIdDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/levels/\\d+/tiers/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Fewer than two numbers means there is no detail target, so null is returned instead of
        // reading past the end of the list.
        if (ids.size >= 2) {
            return SkylabScreen.TrainingDetail.createDeepLink(ids[1])
        }
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deepLinkUrl)
        if (ids.size >= 2) {
            return SkylabScreen.TrainingDetail.createRoute(ids[1])
        }
        return null
    }
}
