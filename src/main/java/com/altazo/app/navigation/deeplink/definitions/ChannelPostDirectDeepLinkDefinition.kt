/*
 * Opens a channel post's detail screen from "/channelPost/ID" links, where the post number stands
 * alone without a channel number. Both overrides use the first parsed number, unlike the
 * "/channel/ID/post/ID" definition, which reads the second.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelPostDirectDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/channelPost/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Equivalent to a non-empty check: it guards idPair[0], and an empty list yields null.
        if (idPair.size >= 1) {
            return SkylabScreen.ChannelPostDetail.createDeepLink(idPair[0])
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
            return SkylabScreen.ChannelPostDetail.createRoute(idPair[0])
        }
        return null
    }
}
