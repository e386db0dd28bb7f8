/*
 * Maps the literal "channels" link to the browse-channel screen with the channel content type,
 * giving the same result as the singular "channel" definition. Both overrides ignore the URL and
 * their other arguments and differ only in asking BrowseChannel for a deep link or for a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelsDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "channels"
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
        return SkylabScreen.BrowseChannel
            .createRoute(
                contentType = Type.Channel.shareRepresentation,
            )
    }
}
