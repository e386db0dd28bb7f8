/*
 * Resolves /levels/<n>/tiers/<n>/<word>/<n> links to the training post detail screen. Both
 * overrides split the URL into Longs and take the third one; for /levels/4/tiers/9/post/31, if the
 * word segment yields no number, the list is 4, 9, 31 and 31 is passed on.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class TrainingPostDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/levels/\\d+/tiers/\\d+/\\w+/\\d+?/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // With fewer than three numbers the post id is absent, and null is returned instead of a
        // screen.
        if (ids.size >= 3) {
            return SkylabScreen.TrainingPostDetail.createDeepLink(ids[2])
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
        if (ids.size >= 3) {
            return SkylabScreen.TrainingPostDetail.createRoute(ids[2])
        }
        return null
    }
}
