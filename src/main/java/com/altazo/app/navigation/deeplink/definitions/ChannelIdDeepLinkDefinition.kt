/*
 * Opens a single channel's detail screen from "/channel/ID" or "/channels/ID" links. Both
 * overrides parse the URL with DeepLinkConverter.splitToLongList and hand its first element to
 * ChannelDetail, returning null when the list is empty.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelIdDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/channels?/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Without this check idPair[0] would throw on an empty list.
        if (idPair.isNotEmpty()) {
            return SkylabScreen.ChannelDetail.createDeepLink(idPair[0])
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
        if (idPair.isNotEmpty()) {
            return SkylabScreen.ChannelDetail.createRoute(idPair[0])
        }
        return null
    }
}
