package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

/**
 * Full match on the bare word "channel", so no id is parsed and the browse screen always opens.
 */
class ChannelDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "channel"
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
        // -1 is passed as the shared content id because this link carries no content, and the
        // channel is treated as not public.
        return SkylabScreen.BrowseChannel
            .createRoute(
                contentType = Type.Channel.shareRepresentation,
            )
    }
}
