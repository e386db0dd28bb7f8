/*
 * Resolves the short form /trainingPost/<n> to the same training post detail screen that the level
 * and tier path reaches. Here the post id is the only number in the path, so both overrides read
 * the first element of the split list; /trainingPost/31 gives 31.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class TrainingPostDirectDeepLinkDefinition : BaseDeepLinkDefinition(
    IDeepLinkDefinition.MatchType.RegexEntire,
    "/trainingPost/\\d+/?"
) {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?,
    ): String? {
        val ids = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // An empty list, where no number could be read, yields null rather than an index error.
        if (ids.size >= 1) {
            return SkylabScreen.TrainingPostDetail.createDeepLink(ids[0])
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
        if (ids.size >= 1) {
            return SkylabScreen.TrainingPostDetail.createRoute(ids[0])
        }
        return null
    }
}
