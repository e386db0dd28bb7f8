package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelSurlDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "surl://channel"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return SkylabScreen.BrowseChannel
            .createDeepLink(
                contentType = Type.Channel.shareRepresentation,
            )
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        // -1 is passed because no shared content id is carried, and the channel is not treated as
        // public, matching the other browse-channel definitions.
        return SkylabScreen.BrowseChannel
            .createRoute(
                contentType = Type.Channel.shareRepresentation,
            )
    }
}
