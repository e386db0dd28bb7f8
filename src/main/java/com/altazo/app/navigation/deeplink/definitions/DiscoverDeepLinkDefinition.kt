/*
 * Maps the "discover" link to the content browse screen, using the browse list content type from
 * Constants. Neither override reads the URL, so both return the same screen for any matching
 * input, one as a deep link and one as a route.
 */
package com.altazo.app.navigation.deeplink.definitions

import android.content.Context

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.deeplink.BaseDeepLinkDefinition
import com.altazo.views.utility.deeplink.IDeepLinkDefinition

class DiscoverDeepLinkDefinition : BaseDeepLinkDefinition(
    matchType = IDeepLinkDefinition.MatchType.Full,
    definition = "discover"
) {
    override suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String? {
        return Screen.ContentBrowse
            .createDeepLink(
                contentType = Constants.LIST_CONTENT_TYPE_BROWSE
            )
    }

    override suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any?,
        activityContext: Context?,
        allowExternalActions: Boolean,
        deepLinkClient: DeepLinkClient,
    ): String? {
        return Screen.ContentBrowse
            .createRoute(
                contentType = Constants.LIST_CONTENT_TYPE_BROWSE
            )
    }
}
