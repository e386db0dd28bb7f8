/*
 * Resolves /location/<id> links to the LocationDetail screen. Both methods split the URL into
 * numeric segments with DeepLinkConverter.splitToLongList and use the first one as the content id,
 * so /location/15 targets location 15. Any later segments are ignored.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.DeepLinkConverter
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class LocationDetailDeepLinkDefinition : BaseDeepLinkDefinition(IDeepLinkDefinition.MatchType.RegexEntire, "/location/\\d+/?") {
    override suspend fun generateDeeplink(
        deeplinkUrl: String,
        activityContext: Context?
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deeplinkUrl)

        if (params.isNotEmpty()) {
            val contentId = params[0]

            return Screen.LocationDetail.createDeepLink(contentId)
        }
        // Null when the URL yields no numeric segment.
        return null
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient
    ):  String? {
        val params: List<Long> = DeepLinkConverter.splitToLongList(deepLinkUrl)

        if (params.isNotEmpty()) {
            val contentId = params[0]

            // Same lookup as generateDeeplink, built as a route rather than a deep link; extraData
            // and the client are not read.
            return Screen.LocationDetail.createRoute(contentId)
        }

        return null
    }
}
