package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition
import com.altazo.white_label.navigation.SkylabScreen

class ChannelCategoryGeneralDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "surl://channel_category(?:/\\d+)?/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        // With no id in the URL the list is empty and getOrNull(0) passes null rather than
        // throwing.
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        return SkylabScreen.BrowseChannelCategory
            .createDeepLink(
                contentType = Type.Channel.shareRepresentation,
                seeAllKey = idPair.getOrNull(0),
            )
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        val idPair = DeepLinkConverter.splitToLongList(deepLinkUrl)
        val screen = SkylabScreen.BrowseChannelCategory.createRoute(
            contentType = Type.Channel.shareRepresentation,
            seeAllKey = idPair.getOrNull(0).toString()
        )
        return screen
    }
}
