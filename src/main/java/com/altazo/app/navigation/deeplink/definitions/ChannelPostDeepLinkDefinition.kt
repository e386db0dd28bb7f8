/*
 * Opens a channel post's detail screen from links that name both a channel and a post. Both
 * overrides read the second parsed number, so the channel number is skipped and only the post
 * number reaches ChannelPostDetail.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelPostDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/channels?/\\d+/post/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Two elements are needed for idPair[1]: with [5, 9] post 9 is opened, and with fewer the
        // method returns null.
        if (idPair.size >= 2) {
            return SkylabScreen.ChannelPostDetail.createDeepLink(idPair[1])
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
        if (idPair.size >= 2) {
            return SkylabScreen.ChannelPostDetail.createRoute(idPair[1])
        }
        return null
    }
}
