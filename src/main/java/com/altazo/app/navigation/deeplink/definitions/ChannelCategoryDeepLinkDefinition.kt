/*
 * Turns channel-category links into the browse-channel-category screen, either as a deep link or
 * as a navigation route. Both overrides parse the URL with DeepLinkConverter.splitToLongList and
 * pass its first element as the see-all key, so the two should change together.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelCategoryDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/channelCategory/\\d+(?:/.+)?/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Guards idPair[0]: an empty list returns null instead of throwing.
        if (idPair.size >= 1) {
            return SkylabScreen.BrowseChannelCategory
                .createDeepLink(
                    contentType = Type.Channel.shareRepresentation,
                    seeAllKey = idPair[0],
                )
        }
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        val idPair = DeepLinkConverter.splitToLongList(deepLinkUrl)
        if (idPair.size >= 1) {

            val screen =
                SkylabScreen.BrowseChannelCategory.createRoute(
                    contentType = Type.Channel.shareRepresentation,
                    seeAllKey = idPair[0].toString()
                )

            return screen
        }
        return null
    }
}
