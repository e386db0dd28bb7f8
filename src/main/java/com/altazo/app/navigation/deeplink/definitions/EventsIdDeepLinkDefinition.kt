/*
 * Opens an event's detail screen from a "/events/ID" link. Both overrides parse the URL with
 * DeepLinkConverter.splitToLongList and return null when nothing was parsed; otherwise the first
 * element goes to EventDetail, named contentAlbumId in the deep link call and offerId in the route
 * call.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class EventsIdDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.RegexEntire,
    definition = "/events/\\d+/?"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        val idPair = DeepLinkConverter.splitToLongList(deeplinkUrl)
        // Guards idPair[0] against an empty list.
        if (!idPair.isEmpty()) {
            return Screen.EventDetail
                .createDeepLink(
                    contentAlbumId = idPair[0],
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
        if (!idPair.isEmpty()) {
            return Screen.EventDetail
                .createRoute(
                    offerId = idPair[0],
                )
        }
        return null
    }
}
